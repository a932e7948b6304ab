/*
 * Carries the item id and flag that the statistics queries send; getState turns the flag into one
 * of two fixed strings.
 */
package com.cynelix.core.loaders.statistics;

public class StatisticsParam {

    private int itemId;
    private boolean state;

    public StatisticsParam(int itemId, boolean state) {
        this.itemId = itemId;
        this.state = state;
    }

    /**
     * The flag is set to true, and a null Integer throws NullPointerException on unboxing.
     */
    public StatisticsParam(Integer param) {
        this(param, true);
    }

    public int getItemId() {
        return itemId;
    }

    public String getState() {
        return state ? "tak" : "nie";
    }
}
