package com.quanoto.automini.merchant.order.bean;

/**
 * One reservation order row, with expand state inherited from BaseOpenHelper.
 */
public class ListReservationOrderItem extends BaseOpenHelper {
    public String merchantCode;// 商家编码
    public OrderItemBean.UserAddressInfo userAddressInfo;// 地址信息
    public OrderItemBean.MerchantInfo merchantInfo;// 商家信息
    public String distance; // 距离
    public OrderItemBean.ProductInfoList productInfo; // 商品信息
    public int cancleAppointReason; // 取消预约原因状态
    public String cancelAppointReasonDesc; // 取消预约原因描述
    public String appointId; // 预约订单编号
    public int appointMode; // 预约类型：O2O、到店自提
    public String appointModeDesc; // 预约类型描述
    /**
     * Uses the same codes as ReservationStatus: 10, 20, 30 and 40.
     */
    public int appointStatus; // 预约单状态：10:待商家确认；20:已确认；30:确认预约成功；40：已取消；
    public String appointStatusDesc; // 预约单状态描述
    /**
     * These times are boxed Longs and may be null, while cancelAppointAt is a String.
     */
    public Long appointAt; // 预约到达时间，到店自提
    public Long createAt; // 预约下单时间
    public Long takeAppointAt; // 预约接单时间
    public Long finshAppointAt; // 预约完成时间
    public String cancelAppointAt; // 预约取消时间
    public String remark; // 备注

}
