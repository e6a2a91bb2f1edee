/*
 * Accumulates pages of results of any type T, keeping the running item list and the total that the
 * latest merged page reported. Gson annotations map total_results and result onto the two fields.
 * merge grows the list page by page. The two clear methods empty the list and set the total to -1
 * or 0.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedResponse<T> {

    /**
     * -1 marks a total that has not been set. clearListForNoResultView sets 0 instead, which keeps
     * "unknown" apart from "known to be empty".
     */
    @SerializedName("total_results")
    public int mTotalSize = -1;

    @SerializedName("result")
    public ArrayList<T> mDataList;

    /**
     * Keeps the given list itself, so a later clearDataList or merge also changes the caller's
     * list.
     */
    public PagedResponse(ArrayList<T> dataList) {
        mDataList = dataList;
    }

    public PagedResponse() {
    }

    public ArrayList<T> getmDataList() {
        return mDataList;
    }

    public void setmDataList(ArrayList<T> mDataList) {
        this.mDataList = mDataList;
    }

    public void clearDataList() {
        if (mDataList != null) {
            mDataList.clear();
        }
        mTotalSize = -1;
    }

    public void clearListForNoResultView() {
        if (mDataList != null) {
            mDataList.clear();
        }
        mTotalSize = 0;
    }

    /**
     * Appends the other page's items and takes its total. For example, 20 held plus 10 merged
     * gives 30 items. A null argument changes nothing and returns false; a page without a result
     * list adds no items.
     */
    public boolean merge(PagedResponse<T> response) {
        if (response == null) {
            return false;
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if (response.mDataList != null) {
            mDataList.addAll(response.mDataList);
        }
        mTotalSize = response.mTotalSize;
        return true;
    }

    /**
     * Returns null when no list is held or when position is at or past the end; for example, size
     * 5 and position 5 gives null. A negative position still reaches ArrayList.get, which throws.
     */
    public T get(int position) {
        if ((null != mDataList) && (position < mDataList.size())) {
            return mDataList.get(position);
        }
        return null;
    }

    public int getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(int totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * Counts the items held now, which can be fewer than getTotalSize while pages are still
     * arriving; with no list it returns 0.
     */
    public int getCurrentSize() {
        if (mDataList != null)
            return mDataList.size();
        return 0;
    }

    @Override
    public String toString() {
        return "PagedResponse{" +
                "mDataList=" + mDataList +
                '}';
    }
}
