/*
 * Sorts waybill status logs in ascending order of their numeric waybill status, through a raw
 * Comparator that casts both arguments.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.WaybillStatusLog;

import java.util.Comparator;

class WaybillStatusLogComparator implements Comparator {
    final OrderDetailActivity activity;

    WaybillStatusLogComparator(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public int compareWaybillStatus(WaybillStatusLog p1, WaybillStatusLog p2) {
        // The strings are parsed as ints, so "3" against "10" gives -7 and 3 sorts first; a
        // non-numeric status throws NumberFormatException.
        return Integer.parseInt(p1.getWaybillStatus()) - Integer.parseInt(p2.getWaybillStatus());
    }

    @Override
    public int compare(Object p1, Object p2) {
        return compareWaybillStatus((WaybillStatusLog) p1, (WaybillStatusLog) p2);
    }
}
