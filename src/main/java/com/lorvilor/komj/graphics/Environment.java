/*
 * Carries the screen size and the current player id in one Serializable object, so it can travel
 * inside an intent. Each value has two names: getWidth and getScreenWidth read the same field, as
 * do the two height getters, and setCurrentPlayer and setPlayerNumber both write playerId.
 */
package com.lorvilor.komj.graphics;

import java.io.Serializable;

/**
 * The environment handed from screen to screen: the screen size and the current player
 * (-1 when there is none).
 */
public class Environment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Width and height stay 0 until a setter runs.
     */
    private int width;
    private int height;
    private int playerId = -1;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScreenWidth() {
        return width;
    }

    public int getScreenHeight() {
        return height;
    }

    public void setScreenWidth(int width) {
        this.width = width;
    }

    public void setScreenHeight(int height) {
        this.height = height;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getPlayerNumber() {
        return playerId;
    }

    public void setCurrentPlayer(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerNumber(int playerId) {
        this.playerId = playerId;
    }
}
