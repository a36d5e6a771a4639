/*
 * Builds HTTP requests for the app's backend endpoints and hands each one to a shared
 * CustomAsyncHttpClient, passing the caller's handler through unchanged, so every result reaches
 * the caller only through that handler. Each method fills a fresh RequestModel with a URL,
 * optional RequestParams, a setShowDialog flag and sometimes a class via setCls, then sends it
 * with get, post, put or postUp. Parameters come from explicit arguments, from reflection over
 * every non-null String field (getRequestParams), or from only the fields marked with
 * HttpRequestParam. getInstance must run first because it is the only place that sets the static
 * client all methods share.
 */
package com.peldelia.returntrip.http.otherhttp.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import com.peldelia.returntrip.annotation.HttpRequestParam;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ApiUrls;
import com.peldelia.returntrip.http.otherhttp.RequestModel;
import com.peldelia.returntrip.model.other.AddMyCar;
import com.peldelia.returntrip.model.other.AddShipModel;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.model.other.CarIdentityModel;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.CargoAuthModel;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.model.other.FindShipGoodsList;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.Integral;
import com.peldelia.returntrip.model.other.MapGoodsList;
import com.peldelia.returntrip.model.other.MyBankCarModel;
import com.peldelia.returntrip.model.other.MyCarModel;
import com.peldelia.returntrip.model.other.MyShipModel;
import com.peldelia.returntrip.model.other.MySourceModel;
import com.peldelia.returntrip.model.other.MySourceShipModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.model.other.PushQueryModel;
import com.peldelia.returntrip.model.other.PushShipQueryModel;
import com.peldelia.returntrip.model.other.QueryCondition;
import com.peldelia.returntrip.model.other.QueryReturnCondition;
import com.peldelia.returntrip.model.other.QueryShipCondition;
import com.peldelia.returntrip.model.other.ReturnCarModel;
import com.peldelia.returntrip.model.other.SendCarModel;
import com.peldelia.returntrip.model.other.SendShipModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.model.other.ShipIdentityModel;
import com.peldelia.returntrip.model.other.UploadModel;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.model.other.WaybillNo;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;

/**
 * Http request
 */
public class HttpRequest {

    /**
     * Static and shared by every request method. It is assigned only in getInstance, so until that
     * has run it stays null and any request method fails with NullPointerException at its
     * httpClient call.
     */
    private static CustomAsyncHttpClient httpClient = null;
    /**
     * The single HttpRequest handed out by getInstance, created lazily on the first call and never
     * replaced afterwards.
     */
    private static HttpRequest mInstance;
    private Object banner;

    /**
     * Returns the one shared instance, but on every call also swaps the static client for a new
     * one built from the given context. Because the instance holds no client of its own, requests
     * made later through any earlier reference to it go through the client from the most recent
     * context.
     */
    public static HttpRequest getInstance(Context context) {

        // Runs outside the lock and before the null check, so a call that finds the instance
        // already made still replaces the client.
        httpClient = new CustomAsyncHttpClient(context);

        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops a thread that waited on the lock from building a second instance.
        if (mInstance == null) {
            synchronized (HttpRequest.class) {
                if (mInstance == null) {
                    mInstance = new HttpRequest();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取RequestParams，包含对象所有非空的字符串字段
     *
     * @param obj
     * @return
     */
    private RequestParams getRequestParams(Object obj) {
        RequestParams params = new RequestParams();
        // getDeclaredFields returns only the fields declared on the object's own class, including
        // private and static ones but none inherited, and Java fixes no order for them. A field
        // defined in a parent model class is therefore never sent.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Without this, get on a private field throws IllegalAccessException, which the catch
            // below would only print, quietly dropping that field from the request.
            field.setAccessible(true);
            try {
                // The cast requires every declared field to hold a String or null. A field of any
                // other type, such as an int, throws ClassCastException, which neither catch
                // handles, so it leaves the calling request method before anything is sent.
                String value = (String) field.get(obj);
                // Null fields are skipped, so their key is absent rather than sent empty: a model
                // with a = "x" and b = null yields only a=x. Field names become the parameter
                // keys, so renaming a model field changes the name the server receives.
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return params;
    }


    /**
     * 获取基础的数据 字典
     *
     * @param searchName
     * @param handler
     */
    public void getBaseDataList(String searchName,
                                CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(true);
        // searchName is appended to the path as is, with no encoding: "carType" gives API_HOST +
        // "returntrip/app/dict/findDict/carType", and a null argument becomes the text "null"
        // through string concatenation.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/dict/findDict/" + searchName);
        httpClient.get(model, handler);
    }

    /**
     * 获取信息列表
     *
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void getInformationList(int pageNo, int pageSize,
                                   CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // The int overload of put is used here, whereas listMyCars and similar methods pass page
        // numbers as strings.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The type key is always sent as the literal "1", whatever the caller does.
        params.put("type", "1");
        model.setParams(params);
        model.setUrl(ApiUrls.informationListUrl);
        httpClient.post(model, handler);
    }

    /**
     * 得到银行卡列表
     *
     * @param appUserId
     * @param handler
     */
    public void getBankCardsList(String appUserId,
                                 CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // Same result class as getbanklist, which reaches its list through the bankCardsUrl
        // constant instead of this literal path.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/mybank/listMyBankcards/" + appUserId);
        model.setCls(MyBankCarModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 修改密码，忘记密码
     *
     * @param phone
     * @param userType
     * @param handler
     */
    public void resetPassword(String phone, String userType,
                              CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd", userType);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/rechargePwd");
        model.setParams(params);
        // Sent with httpClient.put rather than post, with the form parameters attached to the
        // model.
        httpClient.put(model, handler);
    }

    /**
     * 抢单
     *
     * @param carAppUserId
     * @param cargoPayPwd
     * @param cautionMoneyOrPrice
     * @param waybillNo
     * @param handler
     */
    public void giveWayBill(String carAppUserId, String cargoPayPwd,
                            String cautionMoneyOrPrice, String waybillNo,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // All four values are passed as strings, exactly as given; no check or conversion is done
        // here.
        RequestParams params = new RequestParams();
        params.put("carAppUserId", carAppUserId);
        params.put("cargoPayPwd", cargoPayPwd);
        params.put("cautionMoneyOrPrice", cautionMoneyOrPrice);
        params.put("waybillNo", waybillNo);
        model.setParams(params);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/quotedPrice/giveWaybill");
        httpClient.post(model, handler);
    }

    /**
     * @param appUserId
     * @param userType
     * @param waybillNo
     * @param waybillStatus
     * @param handler
     */
    public void updateWaybillStatus(String appUserId,
                                    String userType, String waybillNo,
                                    String waybillStatus,
                                    CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Both user id and user type go with the status change, so the server gets the caller's
        // role along with the waybill number.
        params.put("appUserId", appUserId);
        params.put("userType", userType);
        params.put("waybillNo", waybillNo);
        params.put("waybillStatus", waybillStatus);
        model.setParams(params);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/updateWaybillStatus");
        httpClient.post(model, handler);
    }

    /**
     * 添加身份认证
     *
     * @param modle
     * @param handler
     */
    public void addIdentityAuth(
            CargoAuthModel modle,
            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // Sends every non-null String field of the CargoAuthModel, not just annotated ones. The
        // same model type is also sent by authenShip and authenCar, each to its own endpoint.
        model.setParams(getRequestParams(modle));
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/addIdentityAuth");
        httpClient.post(model, handler);
    }

    /**
     * 获取身份认证
     *
     * @param appUserId
     * @param handler
     */
    public void getAuth(String appUserId,
                        CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // The id goes straight into the path; a GET with no parameters, and the result class set
        // below is CargoAuthModel.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/getIdentityAuth/" + appUserId);
        model.setCls(CargoAuthModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 获取车辆认证信息
     *
     * @param appUserId
     * @param handler
     */
    public void getAuthCar(String appUserId,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // Same path as getCarAuth; the two differ only in the class attached, CargoAuthModel here
        // and CarIdInfoModel there.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/getMyCarAndIdentityAuth/" + appUserId);
        model.setCls(CargoAuthModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 获取船舶认证信息
     *
     * @param appUserId
     * @param handler
     */
    public void getAuthShip(String appUserId,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // Same pattern as getAuthCar but on the ship path, still with CargoAuthModel as the class.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/getMyShipAndIdentityAuth/" + appUserId);
        model.setCls(CargoAuthModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 添加我的车
     *
     * @param modle
     * @param handler
     */
    public void addMyCar(AddMyCar modle,
                         CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/MyCar/addMyCar");

        RequestParams requestParams = new RequestParams();

        // Only fields declared directly on AddMyCar are considered, as getDeclaredFields skips
        // inherited ones.
        Field[] fields = modle.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Only fields carrying HttpRequestParam are sent, unlike getRequestParams, which sends
            // every non-null String field of the object.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    // There is no null check here: a marked field that is null is still passed to
                    // put, so what the server sees for it depends on RequestParams. Marked fields
                    // must be Strings, or the cast throws an uncaught ClassCastException.
                    String value = (String) field.get(modle);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }

            }
        }
        // Neither setShowDialog nor setCls is called, so this request keeps whatever defaults
        // RequestModel has.
        model.setParams(requestParams);

        httpClient.post(model, handler);
    }

    /**
     * 获取车辆认证信息
     *
     * @param appUserId
     * @param handler
     */
    public void getCarAuth(String appUserId,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/getMyCarAndIdentityAuth/" + appUserId);
        // Same URL as getAuthCar; only the attached class, CarIdInfoModel, differs.
        model.setCls(CarIdInfoModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 添加船舶
     *
     * @param modle
     * @param handler
     */
    public void addMyShip(AddShipModel modle,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/MyShip/addMyShip");

        RequestParams requestParams = new RequestParams();

        Field[] fields = modle.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Same marked-field rule as addMyCar: only HttpRequestParam fields of AddShipModel are
            // sent, null ones included.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(modle);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }

            }
        }
        model.setParams(requestParams);

        httpClient.post(model, handler);

    }

    /**
     * 微信支付
     *
     * @param isDebug
     * @param orderNumber
     * @param handler
     */
    public void getWxAlipay(String isDebug, String orderNumber,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // getWxAlipay and getAlipay send identical keys and values and differ only in the endpoint
        // path.
        params.put("isDebug", isDebug);
        params.put("orderNumber", orderNumber);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/pay/weixin/sign");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 支付宝
     *
     * @param isDebug
     * @param orderNumber
     * @param handler
     */
    public void getAlipay(String isDebug, String orderNumber,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("isDebug", isDebug);
        params.put("orderNumber", orderNumber);
        model.setShowDialog(true);
        // isDebug is forwarded as the caller's string; nothing here interprets it.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/pay/alipay/sign");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 下订单 陆运
     *
     * @param modle
     * @param handler
     */
    public void publishGoodsLand(GoodsDetailsModel modle,
                                 CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/addLand");

        // Reflects all non-null String fields of GoodsDetailsModel, the same model type
        // publishGoodsSea sends to its own path.
        model.setParams(getRequestParams(modle));

        // The WaybillNo class is attached for both land and sea publishing.
        model.setCls(WaybillNo.class);

        httpClient.post(model, handler);
    }

    /**
     * 获取海运订单
     *
     * @param model
     * @param handler
     */
    public void getSeaGetById(String model,
                              CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        models.setShowDialog(true);
        // The path has two slashes before the id, so an id of 42 gives
        // ".../Waybill/seaGetById//42" appended to API_HOST.
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/seaGetById//" + model);
        models.setCls(GoodsDetailsModel.class);
        // Sent with put and no parameters at all; the id travels only in the path.
        httpClient.put(models, handler);
    }

    /**
     * 下订单 海运
     *
     * @param modle
     * @param handler
     */
    public void publishGoodsSea(GoodsDetailsModel modle,
                                CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/addSea");

        // Same reflected model type and result class as publishGoodsLand; only the path ends in
        // addSea instead of addLand.
        model.setParams(getRequestParams(modle));

        model.setCls(WaybillNo.class);

        httpClient.post(model, handler);
    }

    /**
     * 查询陆运订单集合
     *
     * @param modle
     * @param handler
     */
    public void getQueryGoods(QueryCondition modle, int number, int pageSize,
                              boolean showDialog, final Class cls,
                              CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listLand");

        RequestParams requestParams = new RequestParams();

        Field[] fields = modle.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Only HttpRequestParam fields of QueryCondition are sent; unmarked fields, such as
            // any local state on the model, stay out of the request.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(modle);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Added after the marked fields, so they take the place of any marked field that happens
        // to be named pageSize or pageNo.
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNo", number);
        model.setParams(requestParams);
        model.setShowDialog(showDialog);
        // The caller picks the class attached to the request, so one endpoint can be used with
        // different classes from different screens.
        model.setCls(cls);
        httpClient.post(model, handler);
    }

    /**
     * 查询海运订单集合
     */
    public void getlistSea(QueryShipCondition modle, int pageNo, int pageSize,
                           boolean showDialog, Class cls,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listSea");

        RequestParams requestParams = new RequestParams();

        Field[] fields = modle.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Same marked-field loop as getQueryGoods, here over QueryShipCondition, with paging
            // added afterwards in the same way.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(modle);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
        }
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNo", pageNo);
        model.setParams(requestParams);
        model.setShowDialog(showDialog);
        model.setCls(cls);
        httpClient.post(model, handler);
    }

    /**
     * 查询我的车集合
     */
    public void listMyCars(String appUserId, String pageNo, String pageSize,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        // Paging is sent as strings here, unlike getPortList and getAdverts, which pass ints.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        model.setParams(params);
        model.setUrl(ApiUrls.myCarsUrl);
        model.setCls(MyCarModel.class);
        httpClient.post(model, handler);
    }

    /**
     * 查询我的船集合
     */
    public void listMyShips(String appUserId, String pageNo, String pageSize,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        model.setParams(params);
        // Built like listMyCars, with the ship URL constant and MyShipModel as the class.
        model.setUrl(ApiUrls.myShipsUrl);
        model.setCls(MyShipModel.class);
        httpClient.post(model, handler);
    }

    /**
     * 得到港口列表
     *
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void getPortList(int pageNo, int pageSize,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Paging values are the only parameters; no user id is sent.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        model.setParams(params);
        model.setUrl(ApiUrls.harboursUrl);
        httpClient.post(model, handler);
    }

    /**
     * 个人信息
     *
     * @param appUserId
     * @param handler
     */
    public void getPersonalInformation(String appUserId, boolean isClose,
                                       CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(true);
        // The path has two slashes before the id: "u1" gives ".../user/findByPhone//u1". The
        // isClose argument is not read by this method.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/findByPhone//" + appUserId);
        httpClient.get(model, handler);
    }

    /**
     * 获取轮播图片
     *
     * @param appUserId 用户 id
     * @param handler
     */
    public void getBanner(String appUserId, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // The id is appended directly after carouselUrl with no separator added here, so the
        // constant must already end with whatever the server path needs.
        model.setUrl(ApiUrls.carouselUrl + appUserId);
        model.setCls(BannerModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 获取广告商图片
     *
     * @param pageNo
     * @param pageSize
     * @param position
     * @param handler
     */
    public void getAdverts(int pageNo, int pageSize, String position,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // position is sent as given beside the int paging values.
        params.put("position", position);
        model.setParams(params);
        model.setUrl(ApiUrls.advertsUrl);

        httpClient.post(model, handler);
    }

    /**
     * 得到附近车辆简单信息
     */
    public void getSimpleCarDetail(String carModel, String carLength,
                                   String lat, String lng, String num,
                                   CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();

        // All five filters, coordinates included, are forwarded as strings; a null argument is
        // passed to put unchanged.
        params.put("carModel", carModel);
        params.put("carLength", carLength);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("num", num);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/MyCar/listMapNearMyCars");
        model.setCls(NearCarSimpleModel.class);
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 得到附近船舶简单信息
     */
    public void getSimpleShipsDetail(String shipModel, String shipTonnage,
                                     String lat, String lng, String num,
                                     CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();

        params.put("shipModel", shipModel);
        params.put("shipTonnage", shipTonnage);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("num", num);
        model.setShowDialog(false);
        // Uses a URL constant where getSimpleCarDetail uses a literal path, but both attach
        // NearCarSimpleModel.
        model.setUrl(ApiUrls.nearMyShipsUrl);
        model.setCls(NearCarSimpleModel.class);
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 获取陆运订单
     *
     * @param id
     * @param handler
     */
    public void getGoodsdetails(String id, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();

        model.setShowDialog(true);
        // Two slashes precede the id, as in getSeaGetById, and the request goes out with put and
        // no parameters.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/landGetById//" + id);
        model.setCls(GoodsDetailsModel.class);
        httpClient.put(model, handler);

    }

    /**
     * @param appUserId
     * @param pickDatePro
     * @param cargoType
     * @param lat
     * @param lng
     * @param num
     * @param handler
     */
    public void geMapGoodsList(String appUserId, String pickDatePro,
                               String cargoType, String lat, String lng, String num,
                               CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("pickDatePro", pickDatePro);
        params.put("cargoType", cargoType);
        // String.valueOf(lat) and lng + "" leave a non-null string unchanged, but a null turns
        // into the text "null", which is then sent; the other keys pass a null straight to put.
        params.put("lat", String.valueOf(lat));
        params.put("lng", lng + "");
        params.put("num", num);
        model.setShowDialog(false);
        // geMapGoodsList and geMapGoodsList2 hit this same path with the same keys; they differ
        // only in the class attached, MapGoodsList here.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listMapNearSeaWaybills");
        model.setParams(params);
        model.setCls(MapGoodsList.class);
        httpClient.post(model, handler);
    }

    /**
     * 地图附近陆运货源
     *
     * @param carModel
     * @param pickDatePro
     * @param lat
     * @param lng
     * @param num
     * @param handler
     */
    public void listMapNearLandWaybills(String carModel, String pickDatePro,
                                        String lat, String lng, String num,
                                        CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("carModel", carModel);
        params.put("pickDatePro", pickDatePro);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("num", num);
        model.setShowDialog(false);
        // Land counterpart of the map searches above, filtered by carModel instead of cargoType,
        // with NearCarSimpleModel attached.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listMapNearLandWaybills");
        model.setParams(params);
        model.setCls(NearCarSimpleModel.class);
        httpClient.post(model, handler);
    }

    /**
     * @param appUserId
     * @param pickDatePro
     * @param cargoType
     * @param lat
     * @param lng
     * @param num
     * @param handler
     */
    public void geMapGoodsList2(String appUserId, String pickDatePro,
                                String cargoType, String lat, String lng, String num,
                                CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("pickDatePro", pickDatePro);
        params.put("cargoType", cargoType);
        params.put("lat", String.valueOf(lat));
        params.put("lng", lng + "");
        params.put("num", num);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listMapNearSeaWaybills");
        model.setParams(params);
        // Identical to geMapGoodsList except for NearCarSimpleModel as the class.
        model.setCls(NearCarSimpleModel.class);
        httpClient.post(model, handler);
    }

    /**
     * 检索车机货源
     *
     * @param model
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void getRecommendsList(PushQueryModel model, String pageNo,
                                  String pageSize, CustomAsyncResponehandler handler) {

        RequestModel requests = new RequestModel();
        requests.setUrl(ApiUrls.API_HOST + "returntrip/app/pushLog/listCarPushLogs");

        RequestParams requestParams = new RequestParams();

        Field[] fields = model.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Only HttpRequestParam fields of PushQueryModel are sent; paging is appended after
            // the loop as strings.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Put after the loop, so these replace any marked field named pageSize or pageNo.
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNo", pageNo);
        requests.setParams(requestParams);
        requests.setCls(FindGoodsList.class);
        httpClient.post(requests, handler);
    }

    /**
     * 检索船舶货源
     *
     * @param model
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void getRecommendsShipList(PushShipQueryModel model, String pageNo,
                                      String pageSize, CustomAsyncResponehandler handler) {

        RequestModel requests = new RequestModel();
        requests.setUrl(ApiUrls.API_HOST + "returntrip/app/pushLog/listShipPushLogs");

        RequestParams requestParams = new RequestParams();

        Field[] fields = model.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Same marked-field loop over PushShipQueryModel, ending with FindShipGoodsList as the
            // class.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
        }
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNo", pageNo);
        requests.setParams(requestParams);
        requests.setCls(FindShipGoodsList.class);

        httpClient.post(requests, handler);
    }

    /**
     * 找货 车机一键下单
     *
     * @param receiveAppUserId
     * @param waybillNo
     * @param handler
     */
    public void pushToCarer(String receiveAppUserId, String waybillNo,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Just two keys go out; no dialog flag or class is set, so RequestModel's defaults apply.
        params.put("receiveAppUserId", receiveAppUserId);
        params.put("waybillNo", waybillNo);
        model.setParams(params);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/pushLog/push");
        httpClient.post(model, handler);
    }

    /**
     * @param phone
     * @param handler
     */
    public void getVcode(String phone, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // The phone number is placed in the path of a GET, not in a parameter.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/send/" + phone);
        httpClient.get(model, handler);
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param handler
     */
    public void login(String phone, String password,
                      CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd", password);
        // Attaches UserInfoModel, the same class findByPhone uses.
        model.setCls(UserInfoModel.class);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/login");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 注册
     *
     * @param phone
     * @param userType
     * @param password
     * @param handler
     */
    public void register(String phone, String userType, String password,
                         CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // userType is sent in addition to phone and password; unlike login, no class is attached.
        params.put("userType", userType);
        params.put("pwd", password);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/register");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 反馈
     *
     * @param appUserId
     * @param handler
     */
    public void postFeed(String appUserId, String title, String content,
                         CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("content", content);
        params.put("title", title);
        model.setParams(params);
        // content is put before title; key order here does not change which values are sent.
        model.setUrl(ApiUrls.addFeedbackUrl);

        httpClient.post(model, handler);
    }

    /**
     * 船舶认证
     *
     * @param model
     * @param handler
     */
    public void postShipAuthen(ShipIdentityModel model,
                               CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/addMyShipAndIdentityAuth");

        RequestParams requestParams = new RequestParams();

        // Only HttpRequestParam fields of ShipIdentityModel are sent. authenShip posts to this
        // same path but sends every non-null String field of a CargoAuthModel.
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        models.setParams(requestParams);

        httpClient.post(models, handler);
    }

    /**
     * 车辆认证
     *
     * @param model
     * @param handler
     */
    public void postAuthen(CarIdentityModel model,
                           CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/addMyCarAndIdentityAuth");

        RequestParams requestParams = new RequestParams();

        // Same path as authenCar; here only marked fields of CarIdentityModel go out, and the
        // dialog flag is left at its default.
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        models.setParams(requestParams);

        httpClient.post(models, handler);
    }

    /**
     * @param appUserId
     * @param handler
     */
    public void complaint(String appUserId, String img, String reason,
                          String type, String waybillNo,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("img", img);
        params.put("reason", reason);
        params.put("type", type);
        params.put("waybillNo", waybillNo);
        model.setShowDialog(false);
        // All five values are forwarded as given; img is a string, not a file, so any upload
        // happens elsewhere.
        model.setUrl(ApiUrls.addComplaintUrl);
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * @param appUserId
     * @param handler
     */
    public void myIntegral(String appUserId, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // The user id is the only parameter; Integral is attached as the class.
        params.put("appUserId", appUserId);
        model.setParams(params);
        model.setUrl(ApiUrls.integralUrl);
        model.setCls(Integral.class);
        httpClient.post(model, handler);
    }

    /**
     * 我的回程货源
     *
     * @param appUserId
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void getReturnPostList(String appUserId, String pageNo,
                                  String pageSize, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Paging is sent as strings, and MySourceModel is attached.
        params.put("appUserId", appUserId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        model.setParams(params);
        model.setUrl(ApiUrls.returnPostCarsUrl);
        model.setCls(MySourceModel.class);
        httpClient.post(model, handler);
    }

    /**
     * 回程货源简单信息
     *
     * @param id
     * @param handler
     */
    public void gerReturnCarDetail(String id, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();

        model.setShowDialog(false);
        // The id goes in the path of a GET, with ReturnCarModel as the class.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/returnPost/getReturnPostCar/" + id);
        model.setCls(ReturnCarModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 回程货源详细信息
     *
     * @param id
     * @param handler
     */
    public void getReturnPostShip(String id, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // A ship path is paired with CarDetailModel as the class.
        model.setCls(CarDetailModel.class);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/returnPost/getReturnPostShip/" + id);
        httpClient.get(model, handler);
    }

    /**
     * 我的回程货源
     *
     * @param appUserId
     * @param pageNo
     * @param pageSize
     * @param handler
     */
    public void myReturnPostShips(String appUserId, String pageNo,
                                  String pageSize, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        model.setParams(params);
        // Ship variant of getReturnPostList: same keys, its own URL constant, MySourceShipModel as
        // the class.
        model.setUrl(ApiUrls.returnPostShipsUrl);
        model.setCls(MySourceShipModel.class);
        httpClient.post(model, handler);
    }

    /**
     * 删除
     *
     * @param id
     * @param handler
     */
    public void deleteSource(String id, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // The id is appended to the constant with no separator added, and the deletion is
        // requested with get.
        model.setUrl(ApiUrls.deleteReturnPostUrl + id);
        httpClient.get(model, handler);
    }

    /**
     * 回程货源车
     *
     * @param model
     * @param handler
     */
    public void getTransportBack(SendCarModel model,
                                 CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/returnPost/addReturnPostCar");

        RequestParams params = new RequestParams();

        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Only HttpRequestParam fields of SendCarModel are sent, null ones included.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    params.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        models.setParams(params);
        // Shows the dialog, whereas sendShipInfo leaves the flag at RequestModel's default.
        models.setShowDialog(true);
        httpClient.post(models, handler);
    }

    /**
     * 回程货源 船
     *
     * @param model
     * @param handler
     */
    public void sendShipInfo(SendShipModel model,
                             CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/returnPost/addReturnPostShip");

        RequestParams params = new RequestParams();

        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Same marked-field loop over SendShipModel, posted to the ship path.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    params.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        models.setParams(params);
        httpClient.post(models, handler);
    }

    /**
     * 添加常用地址
     *
     * @param appUserId
     * @param addModel
     * @param landorsea
     * @param handler
     */
    public void addUsefulAddress(String appUserId, AddressModel addModel,
                                 String landorsea, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();

        // All non-null String fields of the address model are sent first; the three puts below
        // come after, so they replace any reflected field with the same name.
        RequestParams params = getRequestParams(addModel);
        params.put("appUserId", appUserId);
        // type is read through getType, so the value sent is whatever that getter returns at call
        // time.
        params.put("type", addModel.getType());
        params.put("landorsea", landorsea);

        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/usefulAddresses/add");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 得到当前用户的钱包信息
     *
     * @param handler
     */
    public void getMyWallet(CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(true);
        // The user id comes from AppContext at call time rather than from an argument, so it
        // reflects whichever user AppContext holds then.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/wallet/findWallet/" + AppContext.getInstance().getAppUserId2());
        httpClient.get(model, handler);
    }

    /**
     * 得到钱包详情
     *
     * @param appUserId
     * @param handler
     */
    public void getWalletDeatil(String appUserId,
                                CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/wallet/receivedLists/" + appUserId);
        // Attaches ReturnCarModel for the wallet detail list.
        model.setCls(ReturnCarModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 得到银行卡列表
     *
     * @param appUserId
     * @param handler
     */
    public void getbanklist(String appUserId,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(false);
        // The id is appended directly to bankCardsUrl with no separator added.
        model.setUrl(ApiUrls.bankCardsUrl + appUserId);
        model.setCls(MyBankCarModel.class);
        httpClient.get(model, handler);
    }

    /**
     * 验证银行卡
     *
     * @param handler
     */
    public void verifyCard(String accno, String certifId, String certifTp,
                           String customerNm, String phoneNo,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();

        // Sent under the key "accNo" with a capital N, whatever the argument is called; the other
        // keys match the argument names.
        params.put("accNo", accno);
        params.put("certifId", certifId);
        params.put("certifTp", certifTp);
        params.put("customerNm", customerNm);
        params.put("phoneNo", phoneNo);
        model.setParams(params);
        model.setUrl(ApiUrls.validateCardUrl);
        httpClient.post(model, handler);

    }

    /**
     * 添加银行卡
     *
     * @param handler
     */
    public void addBankCard(String appUserId, String accno, String certifId,
                            String certifTp, String customerNm, String phoneNo,
                            CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();

        // Same card fields and keys as verifyCard, plus appUserId, posted to the add URL.
        params.put("appUserId", appUserId);
        params.put("accNo", accno);
        params.put("certifId", certifId);
        params.put("certifTp", certifTp);
        params.put("customerNm", customerNm);
        params.put("phoneNo", phoneNo);
        model.setParams(params);
        model.setUrl(ApiUrls.addBankCardUrl);
        httpClient.post(model, handler);

    }

    /**
     * 设置支付密码
     *
     * @param appUserId
     * @param payPwd
     * @param idCardNo
     * @param realName
     * @param handler
     */
    public void setPwd(String appUserId, String payPwd, String idCardNo,
                       String realName, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Shows the dialog and is sent with put, like resetPassword and resetLoginPsw.
        model.setShowDialog(true);
        params.put("appUserId", appUserId);
        params.put("idCardNo", idCardNo);
        params.put("payPwd", payPwd);
        params.put("realName", realName);
        model.setParams(params);
        model.setUrl(ApiUrls.walletRechargePwdUrl);
        httpClient.put(model, handler);
    }

    /**
     * 添加邀请
     *
     * @param appUserId
     * @param beInviteAppUserId
     * @param handler
     */
    public void addInvite(String appUserId, String beInviteAppUserId,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        // The second argument is sent under the key beInvitePhones.
        params.put("beInvitePhones", beInviteAppUserId);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/invite/addInvite");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 充值
     *
     * @param appUserId
     * @param money
     * @param type
     * @param handler
     */
    public void recharge(String appUserId, String money, String type,
                         CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("money", money);
        // The type argument is sent under the key payType.
        params.put("payType", type);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/wallet/recharge");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 提现
     *
     * @param appUserId
     * @param money
     * @param payPwd       支付密码（md5）
     * @param myBankcardId 到账银行卡，未选时为null
     * @param handler
     */
    public void withdraw(String appUserId, String money, String payPwd, String myBankcardId,
                         CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("money", money);
        params.put("payPwd", payPwd);
        // Sent even when it is null; what the server then receives depends on RequestParams.
        params.put("myBankcardId", myBankcardId);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/wallet/withdraw");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 邀请人
     *
     * @param appUserId
     * @param handler
     */
    public void getInvitePhone(String appUserId,
                               CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setShowDialog(true);
        // The id goes into the path of a GET, with the dialog shown.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/invite/getInvitePhones/" + appUserId);
        httpClient.get(model, handler);
    }

    /**
     * 添加评论
     *
     * @param appUserId
     * @param beAppUserId
     * @param waybillNo
     * @param attitude
     * @param speed
     * @param disInfo
     * @param handler
     */
    public void addGrade(String appUserId, String beAppUserId,
                         String waybillNo, String attitude, String speed,
                         String disInfo, CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("beAppUserId", beAppUserId);
        params.put("waybillNo", waybillNo);
        params.put("attitude", attitude);
        params.put("speed", speed);
        // The disInfo argument is sent under the key leaveMsg.
        params.put("leaveMsg", disInfo);
        models.setParams(params);
        models.setUrl(ApiUrls.addCommentUrl);
        httpClient.post(models, handler);
    }

    /**
     * 获取车主的车辆详情
     *
     * @param appUserId
     * @param handler
     */
    public void getCarById(String appUserId,
                           CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        // CarDetailModel is attached, and the user id goes in the path.
        models.setCls(CarDetailModel.class);
        models.setShowDialog(false);
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/MyCar/getMyCarByUserId/" + appUserId);

        httpClient.get(models, handler);
    }

    /**
     * 获取船主的船舶详情
     *
     * @param appUserId
     * @param handler
     */
    public void getShipById(String appUserId,
                            CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        // Same URL and class as getDefaultShip; the only difference is setShowDialog(false) here.
        models.setCls(ShipDetailModel.class);
        models.setShowDialog(false);
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/MyShip/getMyShipByUserId/" + appUserId);

        httpClient.get(models, handler);
    }

    /**
     * 获取船主的船舶详情
     *
     * @param appUserId
     * @param handler
     */
    public void getDefaultShip(String appUserId,
                               CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        models.setCls(ShipDetailModel.class);
        // Identical to getShipById apart from showing the dialog.
        models.setShowDialog(true);
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/MyShip/getMyShipByUserId/" + appUserId);

        httpClient.get(models, handler);
    }

    /**
     * 根据当前用户的手机号查询用户信息
     *
     * @param userType
     * @param handler
     */
    public void findByPhone(int userType, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // Requires AppContext to hold user info: if getUserInfo returns null this throws
        // NullPointerException and nothing is sent. The phone sent is the stored one, not an
        // argument.
        String phone = AppContext.getInstance().getUserInfo().getPhone();
        params.put("phone", phone);
        // userType goes through the int overload of put, while the phone is a string.
        params.put("userType", userType);
        model.setCls(UserInfoModel.class);
        model.setShowDialog(true);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/user/findByPhone");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 修改个人信息
     *
     * @param model
     * @param handler
     */
    public void updateUserInfo(UserInfoModel model,
                               CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        models.setUrl(ApiUrls.API_HOST + "returntrip/app/user/update");
        // Every declared field of UserInfoModel must be a String or null, or getRequestParams
        // throws ClassCastException before the post.
        models.setParams(getRequestParams(model));
        httpClient.post(models, handler);
    }

    /**
     * 修改密码
     *
     * @param oldPwd 手机号
     * @param newPwd 新密码
     * @param handler
     */
    public void resetLoginPsw(String oldPwd, String newPwd,
                              CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("phone", oldPwd);
        params.put("pwd", newPwd);
        model.setParams(params);
        model.setUrl(ApiUrls.userRechargePwdUrl);
        // Sent with put to the userRechargePwdUrl constant; no dialog flag or class is set.
        httpClient.put(model, handler);
    }

    /**
     * 船舶认证
     *
     * @param modle
     * @param handler
     */
    public void authenShip(CargoAuthModel modle,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // Sends all non-null String fields of the CargoAuthModel to the same path postShipAuthen
        // uses with its marked-field model.
        model.setParams(getRequestParams(modle));

        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/addMyShipAndIdentityAuth");
        httpClient.post(model, handler);
    }

    /**
     * 车辆认证
     *
     * @param modle
     * @param handler
     */
    public void authenCar(CargoAuthModel modle,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // Car counterpart of authenShip: the same reflection, sent to the path postAuthen also
        // uses.
        model.setParams(getRequestParams(modle));

        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/identityAuth/addMyCarAndIdentityAuth");
        httpClient.post(model, handler);
    }

    /**
     * 修改常用地址
     *
     * @param model
     * @param handler
     */
    public void updateUsefulAddress(AddressModel model,
                                    CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        // Only the model's own non-null String fields are sent; unlike addUsefulAddress, no
        // appUserId or landorsea is added.
        models.setParams(getRequestParams(model));

        models.setShowDialog(false);
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/usefulAddresses/update");
        httpClient.post(models, handler);
    }

    /**
     * 删除收藏的地址
     *
     * @param id
     * @param handler
     */
    public void delUsefulAddress(String id, CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        // An empty parameter set is attached; the id travels only in the path of this put.
        RequestParams params = new RequestParams();

        models.setParams(params);
        models.setShowDialog(true);
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/usefulAddresses/delete/" + id);
        httpClient.put(models, handler);
    }

    /**
     * 修改我的车
     *
     * @param car
     * @param handler
     */
    public void upMyCar(AddMyCar car, CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/MyCar/updMyCar");

        RequestParams requestParams = new RequestParams();

        Field[] fields = car.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Same marked-field rule as addMyCar, null marked fields included, but posted to
            // updMyCar.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(car);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }

            }
        }
        model.setParams(requestParams);

        httpClient.post(model, handler);

    }

    /**
     * 设置默认车辆
     *
     * @param appUserId
     * @param carId
     * @param handler
     */
    public void setDefCar(String appUserId, String carId,
                          CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        // The path holds two slashes after "returntrip", so it reads API_HOST +
        // "returntrip//app/MyCar/setDefCar".
        model.setUrl(ApiUrls.API_HOST + "returntrip//app/MyCar/setDefCar");

        RequestParams params = new RequestParams();

        params.put("appUserId", appUserId);
        // The carId argument is sent under the key myCarId.
        params.put("myCarId", carId);

        model.setParams(params);
        model.setShowDialog(true);
        httpClient.post(model, handler);

    }

    /**
     * 设置默认船舶
     *
     * @param appUserId
     * @param shipId
     * @param handler
     */
    public void setDefShip(String appUserId, String shipId,
                           CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        model.setUrl(ApiUrls.API_HOST + "returntrip//app/MyShip/setDefShip");

        RequestParams params = new RequestParams();

        params.put("appUserId", appUserId);
        // The shipId argument is sent under the key myShipId, to a path that also holds two
        // slashes after "returntrip".
        params.put("myShipId", shipId);

        model.setParams(params);
        model.setShowDialog(true);
        httpClient.post(model, handler);

    }

    /**
     * 修改我的船
     *
     * @param model
     * @param handler
     */
    public void upMyShip(AddShipModel model, CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/MyShip/updMyShip");

        RequestParams requestParams = new RequestParams();

        Field[] fields = model.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Same marked-field loop as addMyShip, with the result posted to updMyShip.
            if (field.getAnnotation(HttpRequestParam.class) != null) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(model);
                    requestParams.put(field.getName(), value);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }

            }
        }
        models.setParams(requestParams);

        httpClient.post(models, handler);

    }

    /**
     * 确认收货
     *
     * @param waybillNo
     * @param handler
     */
    public void sureReceived(String waybillNo,
                             CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();

        models.setShowDialog(false);
        // Confirming receipt is a GET with the waybill number in the path and no parameters.
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/sureReceived/" + waybillNo);
        httpClient.get(models, handler);

    }

    /**
     * 上传经纬度
     *
     * @param appUserId
     * @param lat
     * @param lng
     * @param handler
     */
    public void uploadlocation(String appUserId, String lat, String lng,
                               CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        // The coordinates are forwarded as strings, unchanged, with no dialog shown.
        params.put("appUserId", appUserId);
        params.put("lat", lat);
        params.put("lng", lng);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/rtls/addRtls");
        model.setParams(params);
        httpClient.post(model, handler);
    }

    /**
     * 订单列表
     */
    public void getcarOrderList(String userType, String appUserId,
                                String waybillStatus, String pageNo, String pageSize,
                                CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        params.put("appUserId", appUserId);
        params.put("waybillStatus", waybillStatus);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        model.setParams(params);
        // Same path and keys as queryListWayBills; this one attaches CarOrder and leaves the
        // dialog at its default, that one attaches OrderModel and turns it off.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listWaybills");
        model.setCls(CarOrder.class);
        httpClient.post(model, handler);
    }

    /**
     * 取消报价
     *
     * @param appUserId
     * @param waybillNo
     * @param handler
     */
    public void cancelQuotedPrice(String appUserId, String waybillNo,
                                  CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("waybillNo", waybillNo);
        model.setParams(params);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/quotedPrice/cancelQuotedPrice");
        // OrderModel is attached, and the dialog is shown.
        model.setCls(OrderModel.class);
        model.setShowDialog(true);
        httpClient.post(model, handler);

    }

    /**
     * 报价改价
     *
     * @param appUserId
     * @param waybillNo
     * @param handler
     */
    public void report(String appUserId, String waybillNo, String price,
                       String cautionMoney, String payPwd,
                       CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        // Price and deposit go out as the caller's strings together with payPwd, with no dialog
        // shown.
        params.put("cautionMoney", cautionMoney);
        params.put("price", price);
        params.put("payPwd", payPwd);
        params.put("waybillNo", waybillNo);
        model.setShowDialog(false);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/quotedPrice/addAndUpdate");
        model.setParams(params);
        httpClient.post(model, handler);

    }

    /**
     * 运单列表
     *
     * @param appUserId
     * @param pageNo
     * @param pageSize
     * @param userType
     * @param waybillStatus
     * @param handler
     */
    public void queryListWayBills(String appUserId, String pageNo,
                                  String pageSize, String userType, String waybillStatus,
                                  CustomAsyncResponehandler handler) {

        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        params.put("appUserId", appUserId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userType", userType);
        params.put("waybillStatus", waybillStatus);
        model.setShowDialog(false);
        // Same endpoint as getcarOrderList, differing in the class attached and the explicit false
        // dialog flag.
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/Waybill/listWaybills");
        model.setCls(OrderModel.class);
        model.setParams(params);
        httpClient.post(model, handler);

    }

    /**
     * 上传文件
     *
     * @param file
     * @param handler
     */
    public void uploadFile(File file, CustomAsyncResponehandler handler) {
        RequestModel model = new RequestModel();
        RequestParams params = new RequestParams();
        try {
            // RequestParams.put with a File declares FileNotFoundException, which the library
            // throws when the file does not exist.
            params.put("file", file);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            // The failure is handed straight to the handler on the calling thread, and the return
            // stops before any request is made.
            handler.onFailure(e, e.getMessage());
            return;
        }
        model.setCls(UploadModel.class);
        model.setParams(params);
        model.setUrl(ApiUrls.API_HOST + "returntrip/app/upload/file");
        // Goes through postUp rather than post, the only method here that does so.
        httpClient.postUp(model, handler);
    }

    /**
     * 得到回程车
     *
     * @param model
     * @param number
     * @param pageSize
     * @param showDialog
     * @param cls
     * @param handler
     */
    public void queryReturnCar(QueryReturnCondition model, int number,
                               int pageSize, boolean showDialog, final Class cls,
                               CustomAsyncResponehandler handler) {

        RequestModel models = new RequestModel();
        models.setUrl(ApiUrls.API_HOST + "returntrip/app/returnPost/findReturnPostCar");

        // Reflects every non-null String field of the condition, unlike getQueryGoods, which sends
        // only fields marked with HttpRequestParam.
        RequestParams requestParams = getRequestParams(model);
        // Put after the reflection, so they replace any model field named pageSize or pageNo; with
        // number 2 and pageSize 20 the request carries pageNo=2 and pageSize=20.
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNo", number);
        models.setParams(requestParams);
        models.setShowDialog(showDialog);
        models.setCls(cls);
        httpClient.post(models, handler);
    }
}
