/*
 * Holds app-wide values in static fields: server addresses, screen measurements, key names,
 * order-state and sort codes, and the list of endpoint URLs. Most are final strings. httpPrefix,
 * the screen and title sizes, screenStatus and UID are plain mutable statics, so any code that
 * writes them changes the value every reader sees for the rest of the process.
 */
package com.ixtatra.fruit.others;

/**
 * Description: 常量声明
 */
public class Constants {
    /**
     * Not final, so it can be reassigned at runtime, unlike httphead below.
     */
    public static String httpPrefix = "http://www.baidu.com";
    /**
     * The Urls entries spell out this same host as literals, so changing httphead does not change
     * any of them.
     */
    public static final  String httphead ="http://shop-api.example";

    public static final  String User_Name ="";
    public static final  String User_Pwd ="";

    /**
     * This and the three int fields below start at 0 until some code assigns them, so reading them
     * before that gives zero sizes.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static int titleHeight;

    public static int screenStatus;


    /**
     * Key names for the parts of an address, used as map or bundle keys rather than as displayed
     * text.
     */
    public static final String COUNTRY = "country";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String COUNTY = "county";
    public static final String ADDRESS = "address";
    public static final String TELPHONE = "telphone";


    //交易
    public static final String ORDER_STATE_ZERO="0";//全部
    /**
     * Order states are digit strings from "0" to "6", so compare them with equals rather than ==.
     */
    public static final String ORDER_STATE_ONE="1";//未签授
    public static final String ORDER_STATE_TWO="2";//未发货
    public static final String ORDER_STATE_THREE="3";//未收货
    public static final String ORDER_STATE_FOUR="4";//未评论
    public static final String ORDER_STATE_FIVE="5";//退货
    public static final String ORDER_STATE_SIX="6";//取消

    //商品排序
    public static final String LIST_GOODS_SORTING="ord";
    //销量
    public static final String LIST_GOODS_XL="1";
    //价格
    public static final String LIST_GOODS_JG="2";
    //新旧
    public static final String LIST_GOODS_SJ="4";
    //评论
    public static final String LIST_GOODS_PL="3";

    /**
     * Key names for shop, user and profile fields. The constant name and its string differ in some
     * cases, so look up by the constant, not by a guessed string.
     */
    public static  final String  ENTITY_STATUS= "entity_status";
    public static  final String  ABOUTME_NUM= "aboutme_num";
    public static  final String  SHOP_STATE= "shop_state";
    public static  final String  STORE_NAME= "store_name";
    /**
     * The key for SHOPID is the bare string "id".
     */
    public static  final String  SHOPID= "id";
    public static  final String  EVALUATOR_NUM= "evaluator_num";
    public static  final String  PRISE_STATUS= "prise_status";
    public static  final String  PHOTO_URL= "photoUrl";
    public static  final String  NICKNAME= "nickname";
    public static  final String  SEX= "sex";
    public static  final String  USER_TYPE= "user_type";
    public static  final String  CLIENT_NUM= "client_num";
    public static  final String  LOGINPWD= "loginpwd";

    /**
     * This is the key name "uid". The user's id value itself is kept in the mutable UID field at
     * the end of the class.
     */
    public static final String UID_KEY = "uid";

    /**
     * Endpoints can be picked only by their position in the array, so inserting or removing an
     * entry shifts every later index. Some addresses appear twice and still take two indexes. For
     * example, Urls[1] is loginto, both Urls[17] and Urls[18] are MakeBankCard, and Urls[37] is
     * saleorder/index. The 87 entries run from index 0 to 86 (DelCusLabel), and the trailing comma
     * adds no element.
     */
    public final static String [] Urls={
        "http://shop-api.example/apps/user/user/registerto",
        "http://shop-api.example/apps/user/user/loginto",
        "http://shop-api.example/apps/common/common/AppSendYZM",
        "http://shop-api.example/apps/user/user/checkcode",
        "http://shop-api.example/apps/user/user/ResetPwd",
        "http://shop-api.example/apps/user/user/GetCollectInfo",
        "http://shop-api.example/apps/user/user/GetCustomerInfo",
        "http://shop-api.example/apps/system/system/AboutUs",
        "http://shop-api.example/apps/system/system/newvesoin",
        "http://shop-api.example/apps/system/system/Upchecknum",
        "http://shop-api.example/apps/system/system/getpush",
        "http://shop-api.example/apps/user/user/UserInfo",
        "http://shop-api.example/apps/user/user/MakeUserInfo",
        "http://shop-api.example/apps/user/user/AddCustomer",
        "http://shop-api.example/apps/user/user/AddCusLabel",
        "http://shop-api.example/apps/user/user/GetCusByLabel",
        "http://shop-api.example/apps/user/user/CollectList",
        "http://shop-api.example/apps/user/capital/MakeBankCard",
        "http://shop-api.example/apps/user/capital/MakeBankCard",
        "http://shop-api.example/apps/user/capital/BankCardInfo",
        "http://shop-api.example/apps/user/capital/DelBankCard",
        "http://shop-api.example/apps/user/capital/AllBankCard",
        "http://shop-api.example/apps/user/user/GetArea",
        "http://shop-api.example/apps/user/authentication/Index",
        "http://shop-api.example/apps/user/authentication/MakeEntity",
        "http://shop-api.example/apps/user/authentication/GetEntity",
        "http://shop-api.example/apps/user/authentication/MakeEntity",
        "http://shop-api.example/apps/user/authentication/MakeEnterprise",
        "http://shop-api.example/apps/user/authentication/GetEnterprise",
        "http://shop-api.example/apps/user/authentication/MakeEnterprise",
        "http://shop-api.example/apps/user/user/MakeShop",
        "http://shop-api.example/apps/user/user/ShopInfo",
        "http://shop-api.example/apps/user/user/MakeShop",
        "http://shop-api.example/apps/user/user/ShopScore",
        "http://shop-api.example/apps/user/user/GetLabel",
        "http://shop-api.example/apps/user/user/CusInfoByCus_id",
        "http://shop-api.example/apps/common/common/upload",
                //交易
        "http://shop-api.example/apps/transaction/saleorder/index",
        "http://shop-api.example/apps/transaction/saleorder/orderlist",
        "http://shop-api.example/apps/transaction/saleorder/changePrice",
        "http://shop-api.example/apps/transaction/saleorder/statusOrder",
        "http://shop-api.example/apps/transaction/purchaseorder/statusOrder",
        "http://shop-api.example/apps/transaction/saleorder/deliverGoods",
        "http://shop-api.example/apps/transaction/saleorder/orderInfo",
        "http://shop-api.example/apps/transaction/saleorder/searchOrder",
        "http://shop-api.example/apps/transaction/purchaseorder/index",
        "http://shop-api.example/apps/transaction/purchaseorder/orderlist",
        "http://shop-api.example/apps/transaction/purchaseorder/statusOrder",

        "http://shop-api.example/apps/transaction/purchaseorder/orderInfo",
        "http://shop-api.example/apps/transaction/purchaseorder/searchOrder",

        //商城
        "http://shop-api.example/apps/mall/mall/index",
        "http://shop-api.example/apps/mall/mall/list",
        "http://shop-api.example/apps/mall/mall/classify",
        "http://shop-api.example/apps/mall/carts/add",
        "http://shop-api.example/apps/mall/mall/detail",
        "http://shop-api.example/apps/mall/mall/graphicDetail",
        "http://shop-api.example/apps/mall/mall/goodsRate",

        //购物车
        "http://shop-api.example/apps/mall/carts/index",
        "http://shop-api.example/apps/mall/carts/upCart",
        "http://shop-api.example/apps/mall/carts/delCart",
        //订单提交
        "http://shop-api.example/apps/mall/orders/index",
        "http://shop-api.example/apps/mall/orders/addAddress",
        "http://shop-api.example/apps/mall/orders/subOrder",

        //商品管理
        "http://shop-api.example/apps/goodsmanager/uclassfyc/index",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/goods",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/rank",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/delgoods",

        "http://shop-api.example/apps/goodsmanager/uclassfyc/send",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/sendedit",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/dosendedit",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/specific",

        "http://shop-api.example/apps/goodsmanager/uclassfyc/addarea",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/editspe",

        "http://shop-api.example/apps/goodsmanager/uclassfyc/ucllst",
        "http://shop-api.example/apps/goodsmanager/uclassfyc/addclass",

        "http://shop-api.example/apps/goodsmanager/uclassfyc/addto",

        "http://shop-api.example/apps/user/user/ShopCode",
        //资金管理
        "http://shop-api.example/apps/user/capital/index",
        "http://shop-api.example/apps/user/capital/withDrawals",
        "http://shop-api.example/apps/transaction/purchaseorder/delOrder",
        "http://shop-api.example/apps/user/capital/bill",

        "http://shop-api.example/apps/transaction/purchaseorder/commentOrder",
        "http://shop-api.example/apps/user/user/ResetTest",
        "http://shop-api.example/apps/transaction/purchaseorder/changeStatus",
        "http://shop-api.example/apps/common/share/GoShare",
        "http://shop-api.example/apps/user/user/loginout",
        "http://shop-api.example/apps/user/user/DelCusLabel",


    };

    //用户标识信息
    public static String UID ="";
}
