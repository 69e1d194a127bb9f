/*
 * Builds PlaneCity records whose group is always the label 历史记录. A record can come from full field
 * values, from a Chinese name alone, or from a copy of another PlaneCity with its group replaced.
 */
package me.jessyan.armscomponent.commonres.model.entity.citypicker;

import me.jessyan.armscomponent.commonsdk.model.entity.dao.PlaneCity;

/**
 * 历史记录城市
 */
public class HistoryCity extends PlaneCity {
	public HistoryCity() {
	}

	public HistoryCity(String id, String cname, String ename, String shortCode, String code, String countryCode, String countryName, String group, int routeType, int hotCity, int status) {
		super(id, cname, ename, shortCode, code, countryCode, countryName,
			group, routeType, hotCity, status);
	}

	/**
	 * The name-only form sets id and every other text field to an empty string, and sets
	 * routeType, hotCity and status to 0.
	 */
	public HistoryCity(String cname) {
		super("", cname, "", "", "", "", "",
			"历史记录", 0, 0, 0);
	}

	/**
	 * Copies every field of city except group, so city must not be null because its getters are
	 * called directly.
	 */
	public HistoryCity(PlaneCity city) {
		super(city.getId(), city.getCname(), city.getEname(), city.getShortCode(), city.getCode(), city.getCountryCode(), city.getCountryName(),
			"历史记录", city.getRouteType(), city.getHotCity(), city.getStatus());
	}
}
