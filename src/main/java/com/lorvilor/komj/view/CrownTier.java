/*
 * Maps a score to a crown: below 10 NONE, 10 to 19 BRONZE, 20 to 26 SILVER, 27 and up GOLD. NONE
 * holds -1 instead of a drawable id.
 */
package com.lorvilor.komj.view;

import com.lorvilor.komj.R;

public enum CrownTier {
	NONE(-1),
	BRONZE(R.drawable.crown_bronze_2x),
	SILVER(R.drawable.crown_silver_2x),
	GOLD(R.drawable.crown_gold_2x);

	private int iconRes;

	CrownTier(int iconRes) {
		this.iconRes = iconRes;
	}

	public static CrownTier forScore(int score) {
		if (score < 10) {
			return NONE;
		}
		if (score < 20) {
			return BRONZE;
		}
		if (score < 27) {
			return SILVER;
		}
		return GOLD;
	}

	public int getIconRes() {
		return iconRes;
	}
}
