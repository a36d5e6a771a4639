/*
 * Collects the settings for a RefreshListFragment: a request URL, a result class, an adapter, an
 * optional item-click listener and request parameters. Setters reject null or empty input at once
 * and return the builder for chaining. build checks the three required values again and hands the
 * builder to the fragment's constructor, which reads its fields.
 */
package com.peldelia.returntrip.app.fragment;

import android.text.TextUtils;

import com.peldelia.returntrip.app.adapter.RefreshAdapter;
import com.loopj.android.http.RequestParams;

/**
 * 类描述:refreshlist
 */
public class RefreshListBuilder {
    /**
     * Messages for the IllegalArgumentException thrown by the setters and by build.
     */
    private final String keyError = " key is null or length == 0";
    private final String argError = " argument is null or length == 0";
    private final String urlError = " url is null or length == 0";
    private final String adapterError = " adapter is not set yet!";
    private final String classError = " class is not set yet!";
    //参数
    RequestParams params = new RequestParams();
    String url = null;
    Class targetClass = null;
    RefreshAdapter adapter = null;

    /**
     * Optional; build does not require it.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener refreshListener = null;

    /**
     * params starts with pageSize 20. Because RequestParams.put replaces a key,
     * addParam("pageSize", 10) would override it.
     */
    public RefreshListBuilder() {
        //每页20项
        params.put("pageSize", 20);
    }

    /**
     * url, targetClass and adapter are checked here too, because a builder can reach build without
     * ever calling their setters.
     */
    public RefreshListFragment build() {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException(urlError);
        }
        if (targetClass == null) {
            throw new IllegalArgumentException(classError);
        }
        if (adapter == null) {
            throw new IllegalArgumentException(adapterError);
        }
        return new RefreshListFragment(this);
    }

    public RefreshListBuilder setRefreshListener(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshListBuilder setAdapter(RefreshAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException(adapterError);
        }
        this.adapter = adapter;
        return this;
    }

    public RefreshListBuilder setTargetClass(Class cls) {
        if (cls == null) {
            throw new IllegalArgumentException(classError);
        }
        targetClass = cls;
        return this;
    }

    public RefreshListBuilder setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException(urlError);
        }
        this.url = url;
        return this;
    }

    /**
     * Numbers are stored as their String.valueOf text, for example 1.5 as "1.5" and 3 as "3".
     */
    public RefreshListBuilder addParam(String key, double value) {
        return addParam(key, String.valueOf(value));
    }

    public RefreshListBuilder addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public RefreshListBuilder addParam(String key, String value) {
        // Only the key is checked; the value goes to params as given.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(keyError);
        }
        params.put(key, value);
        return this;
    }
}
