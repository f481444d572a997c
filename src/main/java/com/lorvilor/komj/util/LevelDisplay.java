/*
 * Finds the name and picture resources for a player's level by building resource names from the
 * level, the gender and a variant and looking them up through ResourceLookup. Both constructors
 * first pass the level through getDisplayLevel, so in free builds every key uses the mapped level
 * number.
 */
package com.lorvilor.komj.util;

import android.content.Context;
import android.widget.ImageView;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.view.ImageLoader;

public class LevelDisplay {
    private Context context;
    private boolean male;
    private int level;
    private int variant;

    public LevelDisplay(Context context, int level, boolean male, int variant) {
        this.context = context;
        this.male = male;
        this.level = getDisplayLevel(context, level);
        this.variant = variant;
    }

    public LevelDisplay(LevelManager levelManager, Player player, Context context) {
        this.context = context;
        this.male = player.isMale();
        this.level = getDisplayLevel(context, levelManager.getCurrentLevel());
        // Here the player's own level field is used as the picture variant.
        this.variant = player.getLevel();
    }

    /**
     * In free builds, 1, 2, 3 and 4 become 1, 3, 5 and 6, and every other value becomes 8;
     * otherwise the level is returned unchanged.
     */
    public static int getDisplayLevel(Context context, int level) {
        if (FreeVersion.isFreeVersion(context)) {
            switch (level) {
                case 1:
                    return 1;
                case 2:
                    return 3;
                case 3:
                    return 5;
                case 4:
                    return 6;
                default:
                    return 8;
            }
        }
        return level;
    }

    private String buildNameKey(int levelNumber, boolean male) {
        return "_LEVEL_" + Integer.toString(levelNumber) + (male ? "_MALE_NAME" : "_FEMALE_NAME");
    }

    /**
     * The variant is zero-based and written one higher: level 3, female, variant 0 gives
     * level3_female1_2x. Name keys ignore the variant.
     */
    private String buildImageKey(int levelNumber, boolean male) {
        return "level" + Integer.toString(levelNumber) + "_" + (male ? "male" : "female") + (variant + 1) + "_2x";
    }

    public String getName() {
        String key = buildNameKey(level, male);
        int stringResId = ResourceLookup.getStringId(context, key);
        return context.getResources().getString(stringResId);
    }

    public ImageView getImage() {
        String key = buildImageKey(level, male);
        int resourceId = ResourceLookup.getDrawableId(context, key);
        return ImageLoader.load(context, resourceId);
    }

    public int getNameResId() {
        String key = buildNameKey(level, male);
        return ResourceLookup.getStringId(context, key);
    }

    public int getImageResId() {
        // Same stem as the full image, with thumb added before the suffix: level3_female1_thumb_2x
        // for the case above.
        String key = "level" + Integer.toString(level) + (male ? "_male" : "_female") + (variant + 1) + "_thumb_2x";
        return ResourceLookup.getDrawableId(context, key);
    }
}
