// Stand-in for Minecraft's ModelPart: a posed part with named children; rendering sends one cube's vertices per visible part.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** x, y, z */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot */
    public float f_104203_, f_104204_;
    /** visible */
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children;
    private final boolean open;

    public ModelPart(Map<String, ModelPart> children) {
        this(children, false);
    }

    private ModelPart(Map<String, ModelPart> children, boolean open) {
        this.children = children;
        this.open = open;
    }

    /** A baked layer's root: without layer definitions here, its parts come into being as the model asks for them. */
    public static ModelPart bakedRoot() {
        return new ModelPart(new LinkedHashMap<>(), true);
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null && open) {
            part = new ModelPart(new LinkedHashMap<>(), true);
            children.put(name, part);
        }
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    public Map<String, ModelPart> children() {
        return children;
    }

    /** render: this part's cube (6 faces of 4 vertices) and its children's. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!f_104207_) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (children.isEmpty()) {
            PoseStack.Pose p = poseStack.m_85850_();
            for (int i = 0; i < 24; i++) {
                buffer.vertex(p.tx, p.ty, p.tz, r, g, b, a, packedLight, packedOverlay);
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }
}
