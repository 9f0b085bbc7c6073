/*
 * Creates the blade item and the summoned-cat entity type in static field initializers, so both
 * are built and passed to class_2378.method_39197 when this class loads, before onInitialize runs.
 * Static fields initialize top to bottom, so MOD_ID, ITEM_ID and ITEM_KEY must stay above the
 * fields that use them. onInitialize then pairs the entity type with its attribute builder and
 * adds the item to an item group's entries. The client initializer reads SUMMONED_CAT_ENTITY_TYPE
 * and LOGGER from here.
 */
package calvibex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import calvibex.entity.SummonedCatEntity;
import calvibex.item.PrettyKittyPrincessBladeItem;

public class PrettyKittyPrincessBlade implements ModInitializer {

	/**
	 * Namespace for the item and entity identifiers and the logger name, so changing it changes
	 * both registry keys.
	 */
	public static final String MOD_ID = "pretty-kitty-princess-blade-qa55xyzv";

	public static final Logger LOGGER =
			LoggerFactory.getLogger(MOD_ID);

	public static final class_2960 ITEM_ID =
			class_2960.method_60655(MOD_ID, "calvibex");

	/**
	 * The same key goes into the item settings and into the registration call, so the two agree.
	 */
	public static final class_5321<class_1792> ITEM_KEY =
			class_5321.method_29179(class_7924.field_41197, ITEM_ID);

	/**
	 * The settings passed here already carry the key and method_7889(1); registerItem applies the
	 * key again, and the lambda applies method_7889(1) again before building the item.
	 */
	public static final class_1792 PrettyKittyPrincessBlade_ITEM = registerItem(
			ITEM_KEY,
			settings -> new PrettyKittyPrincessBladeItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(1)
	);

	public static final class_5321<class_1299<?>> SUMMONED_CAT_ENTITY_TYPE_KEY =
			class_5321.method_29179(class_7924.field_41266,
					class_2960.method_60655(MOD_ID, "summoned_cat"));

	/**
	 * The builder is given the same key that the type is registered under, and each instance is
	 * created through SummonedCatEntity::new with a 0.6 by 0.7 size, tracking range 8 and update
	 * rate 10.
	 */
	public static final class_1299<SummonedCatEntity> SUMMONED_CAT_ENTITY_TYPE =
			class_2378.method_39197(
					class_7923.field_41177,
					SUMMONED_CAT_ENTITY_TYPE_KEY,
					FabricEntityTypeBuilder
							.create(class_1311.field_6294, SummonedCatEntity::new)
							.dimensions(class_4048.method_18385(0.6f, 0.7f))
							.trackRangeBlocks(8)
							.trackedUpdateRate(10)
							.build(SUMMONED_CAT_ENTITY_TYPE_KEY)
			);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Pretty Kitty Princess Blade Mod!");

		// Register Summoned Cat entity attributes
		FabricDefaultAttributeRegistry.register(SUMMONED_CAT_ENTITY_TYPE, SummonedCatEntity.createSummonedCatAttributes());

		// The listener appends the one shared item instance each time the entries of
		// class_7706.field_40202 are built.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(PrettyKittyPrincessBlade_ITEM));
	}

	/**
	 * Puts the key into the settings, lets the factory build the item from those keyed settings,
	 * then registers it under the same key and returns it; the generic T lets the caller keep the
	 * subclass type.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
