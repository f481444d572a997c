/*
 * Maps ZPLAYER cursor rows to Player objects created with true, either all rows or one row by id.
 * Both paths go through readPlayers, which reads every row and then closes the cursor.
 */
package com.lorvilor.komj.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads ZPLAYER rows into persisted players. The database stays open until close().
 */
public class PlayerRepository extends TableQuery {

    public PlayerRepository(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return "ZPLAYER";
    }

    @Override
    public String[] getColumns() {
        return PlayerColumns.COLUMNS;
    }

    /**
     * Reads the row at the cursor. Indexes follow PlayerColumns.COLUMNS; NUMBER is not read, as
     * setId sets it to the id.
     */
    private Player readPlayer(Cursor cursor) {
        Player player = new Player(true);
        player.setId(cursor.getInt(0));
        // Flags are stored as integers; any non-zero value reads as true.
        player.setAllChaptersCompleted(cursor.getInt(1) != 0);
        player.setAllStarsCollected(cursor.getInt(2) != 0);
        // A null date leaves the field unset; otherwise the stored long is read as milliseconds
        // for Date.
        if (!cursor.isNull(3)) {
            player.setDateSelected(new Date(cursor.getLong(3)));
        }
        player.setMale(cursor.getInt(4) != 0);
        player.setLastBookRowSelected(cursor.getInt(5));
        player.setLastChapterPlayed(cursor.getInt(6) != 0);
        player.setLevel(cursor.getInt(7));
        player.setName(cursor.getString(8));
        player.setNumAnswers(cursor.getInt(9));
        player.setNumCorrectAnswers(cursor.getInt(11));
        player.setUuid(cursor.getString(12));
        return player;
    }

    private List<Player> readPlayers(Cursor cursor) {
        List<Player> players = new ArrayList<Player>();
        while (cursor.moveToNext()) {
            players.add(readPlayer(cursor));
        }
        cursor.close();
        return players;
    }

    /**
     * Every player, through the table's unfiltered query (rows come in Z_PK order).
     */
    public List<Player> getPlayers() {
        return readPlayers(query());
    }

    /**
     * The player with this id, or null when there is none.
     */
    public Player getPlayer(int id) {
        // Uses the same column list as getPlayers but filters on one Z_PK, so readPlayer's indexes
        // still match.
        List<Player> players = readPlayers(database.query(getTableName(), getColumns(), "Z_PK = ?",
                new String[]{Integer.toString(id)}, null, null, null));
        // No rows give null; if there are several, the first one read is returned.
        return players.isEmpty() ? null : players.get(0);
    }
}
