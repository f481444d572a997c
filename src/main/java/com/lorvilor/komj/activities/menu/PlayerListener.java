/*
 * Callback that receives the Player chosen from a player menu.
 */
package com.lorvilor.komj.activities.menu;

import com.lorvilor.komj.db.Player;

public interface PlayerListener {
    void onPlayerSelected(Player player);
}
