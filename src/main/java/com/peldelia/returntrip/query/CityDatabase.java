/*
 * Opens the city database at AppContext.dbPath into a static field that the query tasks read
 * directly. Each query method reopens that database if needed, builds one SQL string and starts an
 * AreaQueryTask or a CityQueryTask with it. It then returns this, so calls can be chained. Results
 * reach the caller only through the handler's callbacks.
 */
package com.peldelia.returntrip.query;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

public class CityDatabase {

    /**
     * This field is static and shared. The tasks read it directly, and each new CityDatabase or
     * reopen replaces it.
     */
    static SQLiteDatabase database;
    private final static String baseDataTable = "t_base_data";
    private final static String cityTable = "t_city";

    /**
     * This holds only the most recently started task. A new query overwrites it and leaves the
     * earlier task untouched.
     */
    private static AsyncTask<?, ?, ?> currentTask;
    private final Activity context;

    public CityDatabase(Activity context) {
        this.context = context;
        database = context.openOrCreateDatabase(AppContext.dbPath,
                Activity.MODE_PRIVATE, null);
    }

    /** Each query task closes the database when it is done, so a further query opens it again. */
    private void reopen() {
        if (!database.isOpen()) {
            database = context.openOrCreateDatabase(AppContext.dbPath, Activity.MODE_PRIVATE, null);
        }
    }

    public CityDatabase queryAreasByPid(int pid,CustomAsyncResponehandler responseHandler)
    {
        reopen();
    	currentTask=new AreaQueryTask(this,responseHandler);
        String sql="SELECT * FROM t_area WHERE pid = "+pid+" ;";
    	((AreaQueryTask)currentTask).execute(new String[]{sql});
    	return this;
    }

    public CityDatabase queryCitiesByField(String fieldName,int fieldValue,CustomAsyncResponehandler responseHandler)
    {
        reopen();
    	 currentTask = new CityQueryTask(this, responseHandler);
    	 // fieldName is inserted as a column name. For example, ("province_id", 5) gives SELECT *
    	 // FROM t_city WHERE province_id = 5 ;.
    	 String sql="SELECT * FROM "+cityTable+" WHERE "+fieldName+" = "+fieldValue+" ;";
    	 ((CityQueryTask)currentTask).execute(new String[]{sql});
    	 return this;
    }
    
    /**
     * For example, Xi'an is sent as city_name = 'Xi''an'. A null name becomes the text null
     * through String.valueOf.
     */
    public CityDatabase queryCityByName(String cityName, CustomAsyncResponehandler responseHandler) {
        reopen();
        currentTask = new CityQueryTask(this, responseHandler);
        // Single quotes are doubled to keep the name inside the SQL literal.
        String sql = "SELECT * FROM " + cityTable
                + " WHERE city_name = '" + String.valueOf(cityName).replace("'", "''") + "';";
        ((CityQueryTask) currentTask).execute(new String[] { sql });
        return this;
    }
    public CityDatabase queryAreaByName(String areaName, CustomAsyncResponehandler responseHandler) {
        reopen();
        currentTask = new AreaQueryTask(this, responseHandler);
        // Single quotes are doubled to keep the name inside the SQL literal.
        String sql = "SELECT * FROM t_area"
                + " WHERE area_name = '" + String.valueOf(areaName).replace("'", "''") + "';";
        ((AreaQueryTask) currentTask).execute(new String[] { sql });
        return this;
    }

}
