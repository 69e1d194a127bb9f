/*
 * Builds PlaneCity records that follow the history city's pattern but always carry the group label
 * 热门城市. The name-only form leaves every other string empty and all three numbers at 0.
 */
package me.jessyan.armscomponent.commonres.model.entity.citypicker;

import me.jessyan.armscomponent.commonsdk.model.entity.dao.PlaneCity;

/**
 * 热门城市
 */
public class HotCity extends PlaneCity {

	public HotCity(String cname) {
		super("", cname, "", "", "", "", "",
			"热门城市", 0, 0, 0);
	}

	public HotCity(PlaneCity city) {
		super(city.getId(), city.getCname(), city.getEname(), city.getShortCode(), city.getCode(), city.getCountryCode(), city.getCountryName(),
			"热门城市", city.getRouteType(), city.getHotCity(), city.getStatus());
	}
}
