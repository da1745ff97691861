package com.quanoto.automini.merchant.order.bean;

import java.util.List;

/**
 * One order row. Amounts are in yuan as doubles, and timestamps are longs.
 */
public class OrderItemBean extends BaseOpenHelper {
    public String orderId;// 唯一标识符
    public double shouldAmount; // 订单实付金额,元
    /**
     * freight, packageFee and actualAmount are boxed and may be null. shouldAmount is a primitive
     * and defaults to 0.
     */
    public Double freight;  // 运费,元
    public Double packageFee;  //包装费
    public Double actualAmount; // 商品总价，元
    public int shippingMode; // 配送方式 1--商家配送 2--用户自提
    public String shippingModeDec; // 配送方式描述
    public List<ProductInfoList> productInfoList; // 商品信息
    public UserAddressInfo userAddressInfo; // 用户地址信息
    /**
     * These codes match the OrderStatus constants.
     */
    public int orderStatus; // 订单状态：10--待付款 20--待接单 30--商家已接单，等待配送员接单 40--已完成 70--未结单
    public String orderStatusDec; // 订单状态描述
    public int cancelStatus; // 50-->已申请退款等待处理70-->取消订单;69-->已申请取消订单,待确认;80-->取消订单已退回;90-->已取消订单
    public String cancelStatusDec; // 取消描述;69表示用户已申请取消(退款)订单,商家未处理;70表示商家已取消订单(同意用户退款);
                                   //0或者空字符串表示没有申请过退款;71表示商家拒绝退款
    public String remark; // 配送时间

    public MerchantInfo merchantInfo;   // 商户信息
    public String distance; // 距离
    public int deliveryStatus; // 配送状态 0--未获取 1--平台接单中 2--单量已满，改派其他骑士 3--建单异常 4--配送中 5--已完成 6--已关闭 7--已取消',
    public String deliveryFailReason;   //提示信息
    public int printerStatus; // 打单状态，0为失败，1为成功，-1为不需要打单
    public String transporterName;  //  配送员姓名
    public String transporterPhone; // 配送员手机号
    /**
     * The primitive time fields read 0 when not set.
     */
    public long paySuccessAt;   // 支付完成时间
    public long takeOrdeAt;   // 商家接单时间
    public long shippingAt; //商家开始配送时间
    public long finishOrderAt;   // 订单完成时间

    public boolean ifUsethirdPartyDelivery; // 是否使用第三方物流
    public boolean ifUseMerchantDelivery; // 是否使用商家自配送
    public boolean ifThirdDelivery;

    public String waitTransporterTakeOrderTip;//待接单文本

    public String reservedPhone;//自提的预留手机号

    public String platformCode;//平台编码
    public String platformName;//平台名称

    public String statusMsg; // 状态描述（主要用于喊单）
    public int delayPushTime;   // 延迟推送时间
    public long transporterTakeOrderAt; // 配送骑士接单时间
    public long transporterPickUpAt; // 配送骑士取货时间
    public long createOrderAt;  //下单时间


    public static class ProductInfoList {
        public String picUrl;   // 商品图片
        public String spec; // 商品规格
        public String productName;  // 商品名称
        public Double unitPrice;    // 商品单价
        public Double discountPrice;// 商品优惠价格
        public int  count;  // 商品的数量
        public Double totalPrice;   // 商品总价
        public String skuId;    // 商品的唯一编码
    }

    public static class UserAddressInfo {
        public String address;  // 用户送货地址
        public String latitude; // 用户纬度
        public String longtitude; // 用户经度
        public String userName; // 用户姓名
        public String userPhone; // 用户手机号
    }

    public static class MerchantInfo {
        public String merchantCode;// 商家编号
        public String merchantName;// 商家名称
        public String latitude; // 商家纬度
        public String longtitude; // 商家经度
        public String serviceType; // 参照服务类型、营业类型及营业时间数据字典表
        public String serviceArea; // 配送范围
        public String merchantPhone; // 商家手机号
    }

    public boolean autoPushSwitch;//此订单后台当前时刻的自动推单开关状态
    /**
     * Server time in milliseconds, taken alongside the order data.
     */
    public long serverCurrentAt; //后台当前时间戳,毫秒
    public long getServerCurrentAt() {
        return serverCurrentAt;
    }
    public void setServerCurrentAt(long serverCurrentAt) {
        this.serverCurrentAt = serverCurrentAt;
    }

    /**
     * 是否自提
     * @return
     */
    public boolean isZiti() {
        // Only shippingMode 2 counts as pickup. Mode 1 and any other value return false.
        if (2 == shippingMode) {
            return true;
        }
        return false;
    }
}
