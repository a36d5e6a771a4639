/*
 * Runs a city SQL query as an AsyncTask. onPreExecute calls the handler's onStart. The worker maps
 * each row's province_id, city_id and city_name into a DBCityModel, then closes the cursor and the
 * shared static database. onPostExecute wraps the list in a ResponeModel with status true, then
 * calls onSuccess and onFinish.
 */
package com.peldelia.returntrip.query;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.ArrayList;
import java.util.List;

class CityQueryTask extends AsyncTask<String, Void, List<DBCityModel>>
{
    final CityDatabase owner;
    private CustomAsyncResponehandler responseHandler;
    public CityQueryTask(CityDatabase owner,CustomAsyncResponehandler responseHandler)
    {
        super();
        this.owner = owner;
        this.responseHandler = responseHandler;
    }
    
    protected List<DBCityModel> queryCities(String... params)
    {
        // This runs on the worker thread against CityDatabase's static database, which was
        // reopened by the query method that started this task.
        Cursor cursor = CityDatabase.database.rawQuery(params[0], null);
        Log.d("TAG", params[0] + "---" + cursor.getCount());
        // When there are no rows, datas stays null, so onSuccess receives a null result object
        // rather than an empty list.
        List<DBCityModel> datas = null;
        if (cursor != null && cursor.getCount() > 0)
        {
            datas = new ArrayList<DBCityModel>();
            while (cursor.moveToNext())
            {
                DBCityModel model = new DBCityModel();
                model.setProvince_id(cursor.getInt(cursor.getColumnIndex("province_id")));
                model.setCity_id(cursor.getInt(cursor.getColumnIndex("city_id")));
                model.setCity_name(cursor.getString(cursor.getColumnIndex("city_name")));
                datas.add(model);
            }
        }

        cursor.close();
        // Once this closes the shared database, the next CityDatabase query must reopen it before
        // it can run.
        CityDatabase.database.close();

        return datas;

    }

    protected void deliverCities(List<DBCityModel> cityModels)
    {
        super.onPostExecute(cityModels);
        ResponeModel responeModel = new ResponeModel();
        responeModel.setResultObject(cityModels);
        // This runs on the main thread. Status is set to true, and onFinish follows onSuccess, so
        // the handler sees start, success and finish in that order.
        responeModel.setStatus(true);
        responseHandler.onSuccess(responeModel);
        responseHandler.onFinish();

    }

    @Override
    protected List<DBCityModel> doInBackground(String... params)
    {
        return queryCities(params);
    }

    @Override
    protected void onPostExecute(List<DBCityModel> result)
    {
        deliverCities(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        responseHandler.onStart();
    }

    
}
