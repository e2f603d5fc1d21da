/*
 * Fills a Cloth Config category with one nested list whose value is a list of PairI rows, each
 * pairing a key string with a GuiConfig.PairOfGui taken from guiConfig.hud_gui. HudCategory builds
 * that list and hands it to a NestedListListEntry, together with a reset supplier, a save callback
 * into save2 and a factory that turns each row into a MultiElementListEntry of fields and
 * subcategories. The guiConfig passed in is the state shared between building the screen and
 * saving it. The field callbacks capture the row objects, and the save callback captures guiConfig
 * itself. save maps rows to guiConfig.hud_string in the same way that save2 maps them to hud_gui.
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.mod.IMod;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;

import net.minecraft.network.chat.Component;

/**
 * Builds the HUD list category of the config screen. Each row edits one GuiConfig.PairOfGui from
 * guiConfig.hud_gui. The row fields write straight into that object, and the list's save step
 * then rebuilds the array from the rows.
 */
public class HudListCategory {
	/**
	 * Writes the right-hand sides of the rows into guiConfig.hud_string, in row order. The rows
	 * are raw PairI, so their type is checked only when toArray stores each element. A right side
	 * that is not a GuiConfig.PairOfString throws ArrayStoreException. Because the assignment
	 * happens only after the whole stream has finished, hud_string then keeps its previous array.
	 */
	private static void save(ArrayList<PairI> rows, GuiConfig guiConfig){
		guiConfig.hud_string =	rows.stream()
				.map(pair -> pair.getRight())
				.toArray(GuiConfig.PairOfString[]::new);
	}
	/**
	 * Replaces guiConfig.hud_gui with the right-hand objects of the rows, in row order. Rows
	 * removed in the screen drop out of the array, and an empty list leaves an empty array. The
	 * objects themselves are not copied, so edits already made through the row fields are kept.
	 */
	private static void save2(ArrayList<PairI<String, GuiConfig.PairOfGui>> rows, GuiConfig guiConfig){
		// toArray sizes the array to the row count, so three rows give an array of length 3. The
		// array is finished before it is assigned, so if any step throws, hud_gui keeps its
		// previous array.
		GuiConfig.PairOfGui[] pairOfGuiArray = rows.stream()
                .map(pair -> pair.getRight())
                .toArray(GuiConfig.PairOfGui[]::new);
		// A new array is assigned rather than written into the old one, so its length always
		// follows the row count. Any reference to the previous array held elsewhere still sees the
		// old contents.
		guiConfig.hud_gui = pairOfGuiArray;
	}
	/**
	 * The list is filled from guiConfig.hud_gui once, when this method runs, so later changes to
	 * that array do not show in an open screen. The row builder exists twice: once for a new row
	 * and once for an existing one. A field added to one branch needs a matching field in the
	 * other, or rows of one kind will lack it.
	 */
	public static void HudCategory(ConfigCategory category, ConfigEntryBuilder builder,GuiConfig guiConfig) {


		// guiConfig.hud_gui must be non-null and must hold no null elements, because the stream
		// below reads pairOfGui.key from each one. An empty array gives an empty list, and the
		// screen then opens with no rows.
		ArrayList<PairI<String, GuiConfig.PairOfGui>> hud = Lists.newArrayList();
        // The left side is a copy of the key taken at load time. The right side is the live config
        // object, so edits reach guiConfig.hud_gui through it. The key field's save consumer
        // writes right.key, so left goes out of date until the list is built again.
        Arrays.stream(guiConfig.hud_gui).forEach(pairOfGui -> hud.add(new PairI<>(pairOfGui.key,pairOfGui)));

		// After the list, the arguments follow Cloth Config's order: start collapsed (false), no
		// tooltip, the save callback, a supplier for the reset value, the reset button text,
		// deletion allowed, new rows inserted at the front, and the row factory. The reset
		// supplier builds a fresh list with one blank PairOfGui on each call, so a reset leaves a
		// single row rather than an empty list, and no two resets share an object. The save
		// callback casts its list to ArrayList to match save2's parameter, so it requires that
		// list to be an ArrayList.
		category.addEntry(new NestedListListEntry<PairI<String, GuiConfig.PairOfGui>, MultiElementListEntry>(
				Component.m_237115_("config.solsanor.list.hud"),
				hud,false,
				Optional::empty, list -> save2((ArrayList<PairI<String, GuiConfig.PairOfGui>>) list, guiConfig),
				() -> Lists.newArrayList(new PairI<>("", new GuiConfig.PairOfGui())),builder.getResetButtonKey(), true,true, (elem, nestedListListEntry) -> {
					// A null element gets a fresh PairOfGui with an empty key, so its fields have
					// an object to write into. Its row label, like an existing row's, comes from
					// IMod.getItem applied to its key.
					if(elem==null){
						// Every field below captures this pair, so values edited in a new row land
						// in this PairOfGui. save2 later reads that object back through getRight
						// of the row's value. Its fields start from whatever the
						// GuiConfig.PairOfGui constructor sets.
						PairI<String,GuiConfig.PairOfGui> newDefaultElemValue =  new PairI<>("", new GuiConfig.PairOfGui());
						// The final true opens the row expanded. setDefaultValue gives the value
						// that a field's reset button restores, not its starting value. For
						// example, a width field showing the object's current 200 goes to 128 on
						// reset, and 128 is then what its save consumer writes. Reset values here
						// are: hide, newGui and pureColor true; resource false; border width 1;
						// resource size 256 by 128; width 128 and height 12; colors, offsets and
						// strings 0 or empty.
						return new MultiElementListEntry(
								IMod.getItem(newDefaultElemValue.getRight().key).m_7968_().m_41611_(),
								newDefaultElemValue,
								Lists.newArrayList((builder.startStrField(
										Component.m_237115_("config.solsanor.key"),
										newDefaultElemValue.getLeft())
										.setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue)
										.setDefaultValue("")
										.build()),
                                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.hide_original"), newDefaultElemValue.getRight().hide)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().hide = newValue)
                                                .setDefaultValue(true)
                                        	    .build(),
										builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.render_custom"), newDefaultElemValue.getRight().newGui)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().newGui = newValue)
                                                .setDefaultValue(true)
												.build(),
										builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.solid_color_mode"), newDefaultElemValue.getRight().pureColor)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().pureColor = newValue)
												.setDefaultValue(true)
												.build(),
										builder.startSubCategory(Component.m_237115_("config.solsanor.hud.color_config"),
												List.of(	builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.background_color"),newDefaultElemValue.getRight().pure.backgroundColor)
														.setSaveConsumer(newValue -> newDefaultElemValue.getRight().pure.backgroundColor = newValue)
														.setDefaultValue(0)
														.build(),
														builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.foreground_color"), newDefaultElemValue.getRight().pure.foregroundColor)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().pure.foregroundColor = newValue)
																.setDefaultValue(0)
																.build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.border_width"), newDefaultElemValue.getRight().pure.borderWidth)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().pure.borderWidth = newValue)
																.setDefaultValue(1)
																.build(),
														builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.border_color"), newDefaultElemValue.getRight().pure.borderColor)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().pure.borderColor = newValue)
																.setDefaultValue(0)
																.build()
														))
												.build(),
										builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.resource_mode"), newDefaultElemValue.getRight().resource)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().resource = newValue)
                                                .setDefaultValue(false)
                                                .build(),
										builder.startSubCategory(Component.m_237115_("config.solsanor.hud.resource_config"),
												List.of( builder.startStrField(Component.m_237115_("config.solsanor.hud.resource_path_progress"), newDefaultElemValue.getRight().resourceConfig.resourcePathqj)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.resourcePathqj = newValue)
																.setDefaultValue("")
																.build(),
														builder.startStrField(Component.m_237115_("config.solsanor.hud.resource_path_background"), newDefaultElemValue.getRight().resourceConfig.resourcePathbg)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.resourcePathbg = newValue)
																.setDefaultValue("")
																.build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.resource_width"), newDefaultElemValue.getRight().resourceConfig.resourceWidth)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.resourceWidth = newValue)
																.setDefaultValue(256)
																.build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.resource_height"), newDefaultElemValue.getRight().resourceConfig.resourceHeight)
																.setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.resourceHeight = newValue)
																.setDefaultValue(128)
																.build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), newDefaultElemValue.getRight().resourceConfig.renderOffset_x)
                                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.renderOffset_x = newValue)
                                                                .setDefaultValue(0)
                                                                .build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), newDefaultElemValue.getRight().resourceConfig.renderOffset_y)
                                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().resourceConfig.renderOffset_y = newValue)
                                                                .setDefaultValue(0)
                                                                .build()
														))
												.build(),
                                        builder.startSubCategory(Component.m_237115_("config.solsanor.hud.tooltip"),
                                                List.of(builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), newDefaultElemValue.getRight().tooltip.offset_x)
                                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().tooltip.offset_x = newValue)
                                                                .setDefaultValue(0)
                                                                .build(),
                                                        builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), newDefaultElemValue.getRight().tooltip.offset_y)
                                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().tooltip.offset_y = newValue)
                                                                .setDefaultValue(0)
                                                                .build(),
                                                        builder.startStrField(Component.m_237115_("config.solsanor.hud.tooltip_content"), newDefaultElemValue.getRight().tooltip.Text)
                                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().tooltip.Text = newValue)
                                                                .setDefaultValue("")
                                                                .build()
                                                        )
                                                )
                                                .build(),
										builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), newDefaultElemValue.getRight().renderPoint_x)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().renderPoint_x = newValue)
                                                .setDefaultValue(0)
                                                .build(),
										builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), newDefaultElemValue.getRight().renderPoint_y)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().renderPoint_y = newValue)
                                                .setDefaultValue(0)
                                                .build(),
										builder.startIntField(Component.m_237115_("config.solsanor.hud.ui_width"), newDefaultElemValue.getRight().width)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().width = newValue)
                                                .setDefaultValue(128)
                                                .build(),
										builder.startIntField(Component.m_237115_("config.solsanor.hud.ui_height"), newDefaultElemValue.getRight().height)
                                                .setSaveConsumer(newValue -> newDefaultElemValue.getRight().height = newValue)
                                                .setDefaultValue(12)
                                                .build()),
								true
						);
					}
					// Existing rows get the same fields with the same reset values as new rows.
					// Here the tooltip subcategory comes before the resource toggle and resource
					// subcategory, while new rows show the resource pair first. Values do not
					// depend on that order, since each field writes its own member. The row label
					// is computed once from the key at build time, so editing the key field does
					// not relabel the row while the screen is open. The offset_x and offset_y
					// labels are reused for the tooltip, resource and render point offsets, which
					// differ only by subcategory or position.
					return new MultiElementListEntry(
							IMod.getItem(elem.getRight().key).m_7968_().m_41611_(),
							elem,
							Lists.newArrayList((builder.startStrField(
											Component.m_237115_("config.solsanor.key"),
											elem.getLeft())
									.setSaveConsumer(newValue -> elem.getRight().key = newValue)
									.setDefaultValue("")
									.build()),
                                    builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.hide_original"), elem.getRight().hide)
                                            .setSaveConsumer(newValue -> elem.getRight().hide = newValue)
                                            .setDefaultValue(true)
                                            .build(),
									builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.render_custom"), elem.getRight().newGui)
                                            .setSaveConsumer(newValue -> elem.getRight().newGui = newValue)
                                            .setDefaultValue(true)
                                            .build(),
									builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.solid_color_mode"), elem.getRight().pureColor)
                                            .setSaveConsumer(newValue -> elem.getRight().pureColor = newValue)
                                            .setDefaultValue(true)
                                            .build(),
									builder.startSubCategory(Component.m_237115_("config.solsanor.hud.color_config"),
											    List.of(	builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.background_color"), elem.getRight().pure.backgroundColor)
														.setSaveConsumer(newValue -> elem.getRight().pure.backgroundColor = newValue)
														.setDefaultValue(0)
														.build(),
														builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.foreground_color"), elem.getRight().pure.foregroundColor)
																.setSaveConsumer(newValue -> elem.getRight().pure.foregroundColor = newValue)
																.setDefaultValue(0)
																.build(),
														builder.startIntField(Component.m_237115_("config.solsanor.hud.border_width"), elem.getRight().pure.borderWidth)
																.setSaveConsumer(newValue -> elem.getRight().pure.borderWidth = newValue)
																.setDefaultValue(1)
																.build(),
														builder.startAlphaColorField(Component.m_237115_("config.solsanor.hud.border_color"), elem.getRight().pure.borderColor)
																.setSaveConsumer(newValue -> elem.getRight().pure.borderColor = newValue)
																.setDefaultValue(0)
																.build()
														))
												.build(),
												builder.startSubCategory(Component.m_237115_("config.solsanor.hud.tooltip"),
														List.of(builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), elem.getRight().tooltip.offset_x)
																		.setSaveConsumer(newValue -> elem.getRight().tooltip.offset_x = newValue)
																		.setDefaultValue(0)
																		.build(),
																builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), elem.getRight().tooltip.offset_y)
																		.setSaveConsumer(newValue -> elem.getRight().tooltip.offset_y = newValue)
																		.setDefaultValue(0)
																		.build(),
																builder.startStrField(Component.m_237115_("config.solsanor.hud.tooltip_content"), elem.getRight().tooltip.Text)
																		.setSaveConsumer(newValue -> elem.getRight().tooltip.Text = newValue)
																		.setDefaultValue("")
																		.build()
														)
												)
												.build(),
									builder.startBooleanToggle(Component.m_237115_("config.solsanor.hud.resource_mode"), elem.getRight().resource)
											.setSaveConsumer(newValue -> elem.getRight().resource = newValue)
											.setDefaultValue(false)
											.build(),
											builder.startSubCategory(Component.m_237115_("config.solsanor.hud.resource_config"),
							List.of(  builder.startStrField(Component.m_237115_("config.solsanor.hud.resource_path_progress"), elem.getRight().resourceConfig.resourcePathqj)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.resourcePathqj = newValue)
											.setDefaultValue("")
											.build(),
									builder.startStrField(Component.m_237115_("config.solsanor.hud.resource_path_background"), elem.getRight().resourceConfig.resourcePathbg)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.resourcePathbg = newValue)
											.setDefaultValue("")
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.resource_width"), elem.getRight().resourceConfig.resourceWidth)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.resourceWidth = newValue)
											.setDefaultValue(256)
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.resource_height"), elem.getRight().resourceConfig.resourceHeight)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.resourceHeight = newValue)
											.setDefaultValue(128)
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), elem.getRight().resourceConfig.renderOffset_x)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.renderOffset_x = newValue)
											.setDefaultValue(0)
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), elem.getRight().resourceConfig.renderOffset_y)
											.setSaveConsumer(newValue -> elem.getRight().resourceConfig.renderOffset_y = newValue)
											.setDefaultValue(0)
											.build()
								))
						.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_x"), elem.getRight().renderPoint_x)
											.setSaveConsumer(newValue -> elem.getRight().renderPoint_x = newValue)
											.setDefaultValue(0)
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.offset_y"), elem.getRight().renderPoint_y)
											.setSaveConsumer(newValue -> elem.getRight().renderPoint_y = newValue)
									.setDefaultValue(0)
									.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.ui_width"), elem.getRight().width)
											.setSaveConsumer(newValue -> elem.getRight().width = newValue)
											.setDefaultValue(128)
											.build(),
									builder.startIntField(Component.m_237115_("config.solsanor.hud.ui_height"), elem.getRight().height)
									.setSaveConsumer(newValue -> elem.getRight().height = newValue)
									.setDefaultValue(12)
									.build()),
							true
					);
				}
				)
		);
	}
}
