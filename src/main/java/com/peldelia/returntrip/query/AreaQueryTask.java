/*
 * Runs an area SQL query as an AsyncTask. onPreExecute calls the handler's onStart. The worker
 * maps each row's area_id and area_name into a DBCityModel, then closes the cursor and the shared
 * static database. onPostExecute wraps the list in a ResponeModel and passes it to onSuccess.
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

class AreaQueryTask extends AsyncTask<String, Void, List<DBCityModel>>
{
    final CityDatabase owner;
    private CustomAsyncResponehandler responseHandler;
    public AreaQueryTask(CityDatabase owner,CustomAsyncResponehandler responseHandler)
    {
        super();
        this.owner = owner;
        this.responseHandler = responseHandler;
    }

    protected List<DBCityModel> queryAreas(String... params)
    {
        // This runs on the AsyncTask worker thread against CityDatabase's static database, which
        // each CityDatabase query reopens before starting this task.
        Cursor cursor = CityDatabase.database.rawQuery(params[0], null);
        Log.e("TAG-->", params[0] + "---" + cursor.getCount());
        // When there are no rows, datas stays null, so the handler receives a null result object
        // rather than an empty list.
        List<DBCityModel> datas = null;
        if (cursor != null && cursor.getCount() > 0)
        {
            datas = new ArrayList<DBCityModel>();
            while (cursor.moveToNext())
            {
                DBCityModel model = new DBCityModel();
                model.setArea_id(cursor.getInt(cursor.getColumnIndex("area_id")));
                model.setArea_name(cursor.getString(cursor.getColumnIndex("area_name")));
                datas.add(model);
            }
        }

        cursor.close();
        CityDatabase.database.close();
        return datas;
    }

    protected void deliverAreas(List<DBCityModel> aresModels)
    {
        // This runs on the main thread. Here only onStart and onSuccess are called on the handler,
        // and onFinish is never called.
        super.onPostExecute(aresModels);
        ResponeModel responeModel=new ResponeModel();
        responeModel.setResultObject(aresModels);
        responseHandler.onSuccess(responeModel);
    }
    @Override
    protected List<DBCityModel> doInBackground(String... params)
    {
        return queryAreas(params);
    }

    @Override
    protected void onPostExecute(List<DBCityModel> result)
    {
        deliverAreas(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        responseHandler.onStart();
    }
}
