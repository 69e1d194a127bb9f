package me.jessyan.armscomponent.commonres.view.wheelview;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.City;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province;

/**
 * Loads the address data (provinces with their cities and counties) from the assets file
 * city_fs.json off the main thread, then reports it, or the failure, on the main thread.
 */
public class AddressInitTask {
    public static final String ADDRESS_FILE = "city_fs.json";
    private final Context context;
    private final InitCallback callback;

    public AddressInitTask(Context context, InitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute() {
        Single.fromCallable(() -> {
            String json = ConvertUtils.streamToString(context.getAssets().open(ADDRESS_FILE));
            ArrayList<Province> provinces = new ArrayList<>(JSON.parseArray(json, Province.class));
            if (provinces.isEmpty()) {
                throw new IllegalStateException("no address data");
            }
            return provinces;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinces -> {
                    ArrayList<City> cities = new ArrayList<>();
                    ArrayList<County> counties = new ArrayList<>();
                    for (Province province : provinces) {
                        for (City city : province.getCities()) {
                            cities.add(city);
                            counties.addAll(city.getCounties());
                        }
                    }
                    callback.onDataInitiated(provinces, cities, counties);
                }, e -> callback.onAddressInitFailed());
    }

    /**
     * Told the result. The task calls onDataInitiated on success and onAddressInitFailed on
     * failure; each hands on down its chain of other names, so an implementation overrides the one
     * success and the one failure method it knows.
     */
    public interface InitCallback {
        default void onDataInitiated(ArrayList<Province> provinces, ArrayList<City> cities, ArrayList<County> counties) {
            onAddressDataReady(provinces);
        }

        default void onAddressDataReady(ArrayList<Province> data) {
            onDataInitSuccess(data);
        }

        default void onDataInitSuccess(ArrayList<Province> data) {
            onDataInitialized(data);
        }

        default void onDataInitialized(ArrayList<Province> data) {
            onInitFinished(data);
        }

        default void onInitFinished(ArrayList<Province> data) {
            onInitSuccess(data);
        }

        default void onInitSuccess(ArrayList<Province> data) {
        }

        default void onAddressInitFailed() {
            onDataInitFailed();
        }

        default void onDataInitFailed() {
            onDataInitFailure();
        }

        default void onDataInitFailure() {
            onInitFailed();
        }

        default void onInitFailed() {
            onInitFailure();
        }

        default void onInitFailure() {
        }
    }
}
