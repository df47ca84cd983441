// Stand-in for the ads SDK (not served here): the reward a watched video gives.
package com.google.android.gms.ads.reward;

public class RewardItem {

    private final int amount;
    private final String type;

    RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
