package com.quanoto.automini.merchant.miniapp.adapter;

/**
 * Holds five public flags, one per card kind, each false until set.
 */
public class ShowCardBean {
    public boolean shopCard;
    public boolean shopDetailCard;
    public boolean managerRecommendCard;
    public boolean timePromotionCard;
    public boolean functionCard;

}
