/*
 * Fields are package-private with no accessors, so only this package reads them directly; Gson
 * sets them by reflection from matching JSON names and leaves any absent one at 0 or null.
 */
package com.pritetix.game.pikachumini;

import com.google.gson.Gson;

/**
 * One level's progress, round-tripped through Gson by toJson and fromJson.
 */
public class LevelConfigs {
    int currentLevel;
    int totalLevelTime;
    int currentLevelTime;
    int remainingCount;
    int numberHint;
    int currentScore;
    int slideCell;

    int[][] cardArrayMap;

    public static LevelConfigs fromJson(String json) {
        return new Gson().fromJson(json, LevelConfigs.class);
    }

    float timeScale2HeightScale;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
