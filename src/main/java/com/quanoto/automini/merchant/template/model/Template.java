/*
 * Gives MerchantUsingTemplate a name in the template model package without adding any fields or
 * behaviour.
 */
package com.quanoto.automini.merchant.template.model;

import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;

public class Template extends MerchantUsingTemplate {
}
