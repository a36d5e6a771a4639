/*
 * Builds every app endpoint URL as a constant string, once, when the class is first loaded. The
 * two host bases are read from system properties at that moment, so setting "returntrip.api" later
 * changes nothing. APP_PATH joins the API host with "returntrip/app/", and each endpoint appends
 * its own path to APP_PATH.
 */
package com.peldelia.returntrip.app;

/**
 * Server addresses: the hosts come from the system properties "returntrip.api" and "returntrip.web" (base URLs ending in /),
 * and default to the addresses that the app names.
 */
public class ApiUrls {

    /**
     * Must stay above APP_PATH, because static fields initialize in textual order and APP_PATH
     * would otherwise see null. The host has to end in /, since "returntrip/app/" is appended with
     * no separator.
     */
    public static final String API_HOST = System.getProperty("returntrip.api", "http://203.0.113.1:8080/");
    public static final String WEB_HOST = System.getProperty("returntrip.web", "http://203.0.113.10:8080/");

    private static final String APP_PATH = API_HOST + "returntrip/app/";

    public static final String addBankCardUrl = APP_PATH + "mybank/addMyBankcard";
    public static final String addCommentUrl = APP_PATH + "comment/addComment";
    public static final String addComplaintUrl = APP_PATH + "complaint/addComplaint";
    public static final String addFeedbackUrl = APP_PATH + "feedback/addFeedback";
    public static final String advertsUrl = APP_PATH + "advert/listAdverts";
    /**
     * The trailing / makes anything a caller appends a further path segment: bankCardsUrl + "x"
     * ends in "listMyBankcards/x".
     */
    public static final String bankCardsUrl = APP_PATH + "mybank/listMyBankcards/";
    public static final String carouselUrl = APP_PATH + "carousel/listCarousels/";
    public static final String complaintWaybillsUrl = APP_PATH + "complaint/listComplaintWaybills";
    public static final String deleteReturnPostUrl = APP_PATH + "returnPost/deleteReturnPost/";
    public static final String harboursUrl = APP_PATH + "harbour/listHarbours";
    public static final String informationListUrl = APP_PATH + "information/listInformations";
    public static final String integralUrl = APP_PATH + "integral/findIntegral";
    public static final String myCarsUrl = APP_PATH + "MyCar/listMyCars";
    public static final String myShipsUrl = APP_PATH + "MyShip/listMyShips";
    public static final String nearMyShipsUrl = APP_PATH + "MyShip/listMapNearMyShips";
    public static final String returnPostCarsUrl = APP_PATH + "returnPost/myReturnPostCars";
    public static final String returnPostShipsUrl = APP_PATH + "returnPost/myReturnPostShips";
    public static final String sysMsgsUrl = APP_PATH + "sysMsg/listSysMsgs";
    public static final String userRechargePwdUrl = APP_PATH + "user/rechargePwd";
    public static final String validateCardUrl = APP_PATH + "mybank/validateCard";
    public static final String walletRechargePwdUrl = APP_PATH + "wallet/rechargePwd";
}
