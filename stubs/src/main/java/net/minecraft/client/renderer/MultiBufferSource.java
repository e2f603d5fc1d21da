// Stand-in for Minecraft's MultiBufferSource: hands out a vertex buffer per render type; BufferSource records each use.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** Records, per getBuffer call, the render type (with its texture) and how many vertices went into it. */
    class BufferSource implements MultiBufferSource {
        public static final class Batch implements VertexConsumer {
            public final RenderType renderType;
            public int vertices;

            Batch(RenderType renderType) {
                this.renderType = renderType;
            }

            @Override
            public void vertex(double x, double y, double z, float red, float green, float blue, float alpha, int packedLight, int packedOverlay) {
                vertices++;
            }

            @Override
            public String toString() {
                return renderType + " (" + vertices + " vertices)";
            }
        }

        private final List<Batch> batches = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            Batch batch = new Batch(renderType);
            batches.add(batch);
            return batch;
        }

        public List<Batch> batches() {
            return batches;
        }

        /** endBatch: forgets what was drawn so far. */
        public void m_109911_() {
            batches.clear();
        }
    }
}
