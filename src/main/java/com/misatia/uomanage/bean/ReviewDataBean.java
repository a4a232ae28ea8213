/*
 * Pairs a list of rating items with an array of suggestion strings; both are stored and returned
 * by reference, so either may be null until set.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ReviewDataBean {
    private List<ReviewRatingBean> items;
    private String[] suggestions;

    public List<ReviewRatingBean> getItems() {
        return items;
    }

    public String[] getSuggestions() {
        return suggestions;
    }

    public void setItems(List<ReviewRatingBean> items) {
        this.items = items;
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions;
    }
}
