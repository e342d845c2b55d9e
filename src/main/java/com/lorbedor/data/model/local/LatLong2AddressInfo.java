/*
 * Holds a reverse-geocoding reply parsed by Gson: status, info and infocode describe the outcome,
 * and regeocode carries the formatted address. Each @SerializedName gives the exact JSON key, so a
 * Java name may differ from its key, as formattedAddress does. The nested AddressComponentBean
 * types describe finer parts of an address, such as province, district, street number, building
 * and business areas.
 */
package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 高德地图经纬度获取地址信息
 */

public class LatLong2AddressInfo {

	@SerializedName("status")
	public String status;
	@SerializedName("info")
	public String info;
	@SerializedName("infocode")
	public String infocode;
	@SerializedName("regeocode")
	public RegeocodeBean regeocode;

	public static class RegeocodeBean {

		@SerializedName("formatted_address")
		public String formattedAddress;

		public static class AddressComponentBean {

			@SerializedName("country")
			public String country;
			@SerializedName("province")
			public String province;
			@SerializedName("citycode")
			public String citycode;
			@SerializedName("district")
			public String district;
			@SerializedName("adcode")
			public String adcode;
			@SerializedName("township")
			public String township;
			@SerializedName("towncode")
			public String towncode;
			@SerializedName("neighborhood")
			public NeighborhoodBean neighborhood;
			@SerializedName("building")
			public BuildingBean building;
			@SerializedName("streetNumber")
			public StreetNumberBean streetNumber;
			/**
			 * Typed as List<?> rather than String, so Gson expects a JSON array under this key.
			 */
			@SerializedName("city")
			public List<?> city;
			@SerializedName("businessAreas")
			public List<BusinessAreasBean> businessAreas;

			public static class NeighborhoodBean {
				/**
				 * Name and type are untyped lists, so their elements can only be used after
				 * casting.
				 */
				@SerializedName("name")
				public List<?> name;
				@SerializedName("type")
				public List<?> type;
			}

			public static class BuildingBean {
				@SerializedName("name")
				public List<?> name;
				@SerializedName("type")
				public List<?> type;
			}

			public static class StreetNumberBean {

				@SerializedName("street")
				public String street;
				@SerializedName("number")
				public String number;
				@SerializedName("location")
				public String location;
				@SerializedName("direction")
				public String direction;
				@SerializedName("distance")
				public String distance;
			}

			public static class BusinessAreasBean {

				@SerializedName("location")
				public String location;
				@SerializedName("name")
				public String name;
				@SerializedName("id")
				public String id;
			}
		}
	}
}
