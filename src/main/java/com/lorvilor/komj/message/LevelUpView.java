/*
 * Shows the level-up message: a picture from LevelPictureView, a title naming the new level, and
 * body text that either announces the top level or states the score needed for the next level. The
 * level name is built once by LevelDisplay and cached, because both the title and the body use it.
 * The top level is 5 in the free version and 10 otherwise.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.activities.LevelPictureView;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.util.LevelDisplay;

@SuppressLint("ViewConstructor")
public class LevelUpView extends MessageBase
{

    private boolean hasBonus;
    private int level;
    private int stars;
    private String levelName;

    public LevelUpView(BaseActivity base, int level, boolean hasBonus, int stars)
    {
        super(base);
        this.level = level;
        this.hasBonus = hasBonus;
        this.stars = stars;
        layoutViews();
    }

    private boolean isMaxLevel(int lvl)
    {
        boolean isFree = FreeVersion.isFreeVersion(getContext());
        return isFree ? (lvl == 5) : (lvl == 10);
    }

    private boolean isFreeVersion()
    {
        return FreeVersion.isFreeVersion(getContext());
    }

    /**
     * Built lazily and cached in levelName. The third argument passes the inverse of hasBonus, and
     * 0 is passed as given.
     */
    private String getLevelName()
    {
        if(levelName == null)
        {
            levelName =  new LevelDisplay(getContext(), level, !hasBonus, 0).getName();
        }
        return levelName;
    }

    @Override
    protected int getImageTopMargin()
    {
        // The picture sits one tenth of its own height below the top.
        return getImageHeight() / 10;
    }

    @Override
    protected View getImage()
    {
        LevelPictureView v = new LevelPictureView(getContext(), getImageHeight());
        return v.createLevelView(hasBonus, level, stars);
    }

    @Override
    protected int getImageHeight() {

        // The width is 52% of the message width and the aspect is 294:394. For example, a message
        // 500 wide gives a width of 260 and a height of 260 * 394 / 294 = 348.
        return  ( getImageWidth() * 394 ) / 294;
    }

    @Override
    protected int getImageWidth() { return (int) (getMsgWidth() * 0.52); }

    @Override
    protected String getSubText() {

        if(isMaxLevel(this.level))
        {
            // At the top level the format takes only the level name, because there is no next
            // threshold to show.
            int mesgId = isFreeVersion() ? R.string._FREE_REACHED_MAX_LEVEL : R.string._REACHED_MAX_LEVEL;
            String fmt = getContext().getResources().getString(mesgId);
            return  TemplateFormatter.format(fmt, getLevelName());
        }
        else
        {
            String fmt = getContext().getResources().getString(R.string._REACHED_LEVEL);
            // The score threshold of the following level is formatted as the target. For example,
            // at level 3 the threshold of level 4 is shown.
            String target = NumberFormatter.format(LevelManager.computeThreshold(getContext(), level +1));
            return  TemplateFormatter.format(fmt, getLevelName(), target);
        }

    }
    @Override
    protected String getTitleText() {
        String fmt = getContext().getResources().getString(R.string._NEW_LEVEL_X);
        return TemplateFormatter.format(fmt, getLevelName());
    }
}
