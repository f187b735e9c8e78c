package app.model;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every content API answer: {"success": ..., "data": [...]}. toString gives the JSON back, which
 * the screens cache and parse again on their next render.
 */
public class ApiResponse<T> {
    private boolean success;
    private ArrayList<T> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
