package com.pritetix.game.pikachumini;

import json.JsonConverter;

/**
 * One level's progress, round-tripped through JsonConverter by toJson and fromJson.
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
        JsonConverter converter = new JsonConverter();
        return converter.fromJson(json, LevelConfigs.class);
    }

    float timeScale2HeightScale;

    public String toJson() {
        JsonConverter converter = new JsonConverter();
        return converter.toJson(this);
    }
}
