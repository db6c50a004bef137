/*
 * Holds a fixed table of railway stations and a smaller table of areas, each a list of StationInfo
 * built once in the constructor, and answers lookups over them. The station list is laid out in
 * contiguous blocks, one block per area. Each pair of final int fields records the first and last
 * index of one block. getStationArray(String) maps an English area key to one of those pairs and
 * copies that slice. The other lookups scan the whole station list in order, by name to get an id
 * or by id to get the full record.
 */
package com.galrelia.traeazyq;

import java.util.ArrayList;

public class Station {
	/**
	 * Index ranges include both ends: Taipei covers stationArray positions 0 through 21, the first
	 * 22 entries the constructor adds.
	 */
	private final int idx_Taipei_start = 0;
	private final int idx_Taipei_to = 21;

	/**
	 * Each start is the previous block's end plus one, and each end is start plus the entry count
	 * minus one, so Keelung works out to 22..27 for its six entries. Instance field initializers
	 * run in textual order, so each field may refer only to fields declared above it.
	 */
	private final int idx_Keelung_start = idx_Taipei_to + 1;
	private final int idx_Keelung_to = idx_Keelung_start + 5;

	// Pingxi
	private final int idx_Pingxi_start = idx_Keelung_to + 1;
	/**
	 * Pingxi covers 28..36, nine entries.
	 */
	private final int idx_Pingxi_to = idx_Pingxi_start + 8;

	private final int idx_Taoyuan_start = idx_Pingxi_to + 1;
	/**
	 * Taoyuan covers 37..44, eight entries.
	 */
	private final int idx_Taoyuan_to = idx_Taoyuan_start + 7;

	private final int idx_Hsinchu_start = idx_Taoyuan_to + 1;
	/**
	 * Hsinchu covers 45..64: twenty entries, counting both sub-branches added inside its block.
	 */
	private final int idx_Hsinchu_to = idx_Hsinchu_start + 19;

	private final int idx_Miaoli_start = idx_Hsinchu_to + 1;
	/**
	 * Miaoli covers 65..80.
	 */
	private final int idx_Miaoli_to = idx_Miaoli_start + 15;

	// Taichung
	private final int idx_Taichung_start = idx_Miaoli_to + 1;
	/**
	 * Taichung covers 81..103, twenty-three entries.
	 */
	private final int idx_Taichung_to = idx_Taichung_start + 22;

	private final int idx_Changhua_start = idx_Taichung_to + 1;
	/**
	 * Changhua covers 104..111.
	 */
	private final int idx_Changhua_to = idx_Changhua_start + 7;

	private final int idx_Nantou_start = idx_Changhua_to + 1;
	/**
	 * Nantou covers 112..117.
	 */
	private final int idx_Nantou_to = idx_Nantou_start + 5;

	private final int idx_Yunlin_start = idx_Nantou_to + 1;
	/**
	 * Yunlin covers 118..122.
	 */
	private final int idx_Yunlin_to = idx_Yunlin_start + 4;

	private final int idx_Chiayi_start = idx_Yunlin_to + 1;
	/**
	 * Chiayi covers 123..128.
	 */
	private final int idx_Chiayi_to = idx_Chiayi_start + 5;

	private final int idx_Tainan_start = idx_Chiayi_to + 1;
	/**
	 * Tainan covers 129..145.
	 */
	private final int idx_Tainan_to = idx_Tainan_start + 16;

	// Kaohsiung
	private final int idx_Kaohsiung_start = idx_Tainan_to + 1;
	/**
	 * Kaohsiung covers 146..163, eighteen entries. That stops one short of the 六塊厝 entry listed at
	 * the end of the Kaohsiung group, which lands at 164, the Pingtung start.
	 */
	private final int idx_Kaohsiung_to = idx_Kaohsiung_start + 17;

	private final int idx_Pingtung_start = idx_Kaohsiung_to + 1;
	/**
	 * Pingtung covers 164..181.
	 */
	private final int idx_Pingtung_to = idx_Pingtung_start + 17;

	private final int idx_Yilan_start = idx_Pingtung_to + 1;
	/**
	 * Yilan covers 182..203.
	 */
	private final int idx_Yilan_to = idx_Yilan_start + 21;

	private final int idx_Hualien_start = idx_Yilan_to + 1;
	/**
	 * Hualien covers 204..228.
	 */
	private final int idx_Hualien_to = idx_Hualien_start + 24;

	private final int idx_Taitung_start = idx_Hualien_to + 1;
	/**
	 * Taitung covers 229..242. The constructor adds 243 entries in total, so 242 is the last valid
	 * position.
	 */
	private final int idx_Taitung_to = idx_Taitung_start + 13;

	/**
	 * One entry per English area key. getAreaArray hands out this same list.
	 */
	private ArrayList<StationInfo> areaArray;
	/**
	 * Every station in one flat list. The entries are ordered so that each area's stations fall
	 * inside its idx range. Adding, removing or reordering an add() call shifts every later range,
	 * and the idx fields must then be changed to match. getStationArray(String) selects by
	 * position only and never reads the area label in the fifth argument.
	 */
	private ArrayList<StationInfo> stationArray;

	public Station() {
		areaArray = new ArrayList<StationInfo>();
		// The fifth argument of each area entry is the key getStationArray(String) accepts. The id
		// and coordinates repeat a station from stationArray; here "1000" matches 台北.
		areaArray.add(new StationInfo("1000", "雙北", 25.047503, 121.517047, "Taipei", 0, 0, "FFFF", ""));
		areaArray.add(new StationInfo("0900", "基隆", 25.132483, 121.739134, "Keelung", 1, 0, "FFFF", ""));
		// The only area entry with non-default trailing arguments is this one, "7330"/三貂嶺. Its
		// branch stations in stationArray carry the same pair.
		areaArray.add(new StationInfo("7335", "平溪", 25.025789, 121.741057, "Pingxi", 4, 6, "7330", "三貂嶺"));
		areaArray.add(new StationInfo("1080", "桃園", 24.989209, 121.313499, "Taoyuan", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("1210", "新竹", 24.801637, 120.971627, "Hsinchu", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("3160", "苗栗", 24.569997, 120.822566, "Miaoli", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("3300", "台中", 24.136781, 120.685008, "Taichung", 0, 0, "FFFF", ""));
		areaArray.add(new StationInfo("3360", "彰化", 24.081666, 120.538539, "Changhua", 1, 0, "FFFF", ""));
		// The Nantou area uses id 3435, which in stationArray belongs to 水里, not to a station
		// named 南投.
		areaArray.add(new StationInfo("3435", "南投", 23.818456, 120.853323, "Nantou", 4, 0, "FFFF", ""));
		areaArray.add(new StationInfo("3470", "雲林", 23.712461, 120.543270, "Yunlin", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("4080", "嘉義", 23.479306, 120.442292, "Chiayi", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("4220", "台南", 22.997144, 120.212966, "Tainan", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("4400", "高雄", 22.639620, 120.302111, "Kaohsiung", 0, 0, "FFFF", ""));
		areaArray.add(new StationInfo("5000", "屏東", 22.669306, 120.486203, "Pingtung", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("7190", "宜蘭", 24.754512, 121.758253, "Yilan", 1, 0, "FFFF", ""));
		areaArray.add(new StationInfo("7000", "花蓮", 23.992868, 121.600993, "Hualien", 0, 0, "FFFF", ""));
		areaArray.add(new StationInfo("6000", "台東", 22.794661, 121.123443, "Taitung", 1, 0, "FFFF", ""));

		stationArray = new ArrayList<StationInfo>();
		// Index 0. An unrecognised key passed to getStationArray(String) also returns this entry,
		// on its own.
		stationArray.add(new StationInfo("7290", "福隆", 25.016340, 121.944895, "雙北", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7300", "貢寮", 25.021966, 121.909400, "雙北", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7310", "雙溪", 25.038612, 121.865840, "雙北", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7320", "牡丹", 25.104928, 121.821879, "雙北", 4, 0, "FFFF", ""));
		// Id 7330 appears twice in this list: here at index 4 under 雙北, and again in the Pingxi
		// block. Lookups by id stop at this first copy.
		stationArray.add(new StationInfo("7330", "三貂嶺", 25.065544, 121.822559, "雙北", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7350", "猴硐", 25.087009, 121.827424, "雙北", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7360", "瑞芳", 25.108928, 121.806149, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7380", "四腳亭", 25.102751, 121.761887, "雙北", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0950", "五堵", 25.078000, 121.667701, "雙北", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0960", "汐止", 25.068224, 121.661757, "雙北", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0970", "汐科", 25.062626, 121.646584, "雙北", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0980", "南港", 25.053140, 121.607019, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0990", "松山", 25.049330, 121.577965, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1000", "台北", 25.047503, 121.517047, "雙北", 0, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1010", "萬華", 25.033350, 121.500331, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1020", "板橋", 25.014120, 121.463853, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1030", "浮洲", 25.004184, 121.444649, "雙北", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1040", "樹林", 24.991348, 121.424564, "雙北", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1050", "南樹林", 24.979416, 121.407154, "雙北", 6, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1060", "山佳", 24.972482, 121.392657, "雙北", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1070", "鶯歌", 24.954620, 121.356026, "雙北", 2, 0, "FFFF", ""));
		// Index 21, the last entry of the Taipei range.
		stationArray.add(new StationInfo("1075", "鳳鳴", 24.972390, 121.336660, "雙北", 4, 0, "FFFF", ""));

		//Keelung branch
		stationArray.add(new StationInfo("7390", "暖暖", 25.102282, 121.740329, "基隆", 5, 0, "FFFF", ""));
		// The trailing "0920"/八堵 pair names a station added two entries later in this block.
		// Entries without such a link carry "FFFF" and an empty name.
		stationArray.add(new StationInfo("0900", "基隆", 25.132483, 121.739134, "基隆", 1, 4, "0920", "八堵"));
		stationArray.add(new StationInfo("0910", "三坑", 25.123081, 121.742009, "基隆", 4, 4, "0920", "八堵"));
		stationArray.add(new StationInfo("0920", "八堵", 25.108392, 121.729049, "基隆", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0930", "七堵", 25.093003, 121.713921, "基隆", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("0940", "百福", 25.077767, 121.693536, "基隆", 4, 0, "FFFF", ""));

		//Pingxi branch
		stationArray.add(new StationInfo("7361", "海科館", 25.137706, 121.800023, "平溪", 5, 5, "7360", "瑞芳"));
		// This second 7330 entry is labelled 平溪, and getStationArray("Pingxi") includes it.
		// getStationInfo("7330") still returns the Taipei-block copy, because that copy comes
		// first in the list.
		stationArray.add(new StationInfo("7330", "三貂嶺", 25.065544, 121.822559, "平溪", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7362", "八斗子", 99.999999, 111.111111, "平溪", 4, 0, "7360", "瑞芳"));
		stationArray.add(new StationInfo("7331", "大華", 25.034598, 121.753740, "平溪", 5, 6, "7330", "三貂嶺"));
		stationArray.add(new StationInfo("7332", "十分", 25.043100, 121.776720, "平溪", 4, 6, "7330", "三貂嶺"));
		stationArray.add(new StationInfo("7333", "望古", 25.034598, 121.753740, "平溪", 5, 6, "7330", "三貂嶺"));
		stationArray.add(new StationInfo("7334", "嶺腳", 25.080967, 121.674463, "平溪", 5, 6, "7330", "三貂嶺"));
		stationArray.add(new StationInfo("7335", "平溪", 25.025789, 121.741057, "平溪", 4, 6, "7330", "三貂嶺"));
		stationArray.add(new StationInfo("7336", "菁桐", 25.024618, 121.728445, "平溪", 4, 6, "7330", "三貂嶺"));

		//Taoyuan branch
		stationArray.add(new StationInfo("1080", "桃園", 24.989209, 121.313499, "桃園", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1090", "內壢", 24.973026, 121.258285, "桃園", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1100", "中壢", 24.953807, 121.225498, "桃園", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1105", "平鎮", 24.943010, 121.214810, "桃園", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1110", "埔心", 24.919951, 121.183827, "桃園", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1120", "楊梅", 24.914035, 121.145847, "桃園", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1130", "富岡", 24.934273, 121.083019, "桃園", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1140", "新富", 99.999999, 111.111111, "桃園", 4, 0, "FFFF", ""));

		//Hsinchu branch
		stationArray.add(new StationInfo("1150", "北湖", 24.830364, 120.975738, "新竹", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1160", "湖口", 24.902825, 121.044224, "新竹", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1170", "新豐", 24.869851, 120.996716, "新竹", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1180", "竹北", 24.839283, 121.009376, "新竹", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1190", "北新竹", 24.808746, 120.983670, "新竹", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1210", "新竹", 24.801637, 120.971627, "新竹", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1220", "三姓橋", 24.787550, 120.928937, "新竹", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1230", "香山", 24.763121, 120.913890, "新竹", 4, 0, "FFFF", ""));
		//	Branch from North Hsinchu
		stationArray.add(new StationInfo("1191", "千甲", 24.808863, 121.003048, "新竹", 4, 2, "1190", "北新竹"));
		stationArray.add(new StationInfo("1192", "新莊", 24.788176, 121.022122, "新竹", 4, 2, "1190", "北新竹"));
		stationArray.add(new StationInfo("1193", "竹中", 24.781358, 121.031306, "新竹", 4, 2, "1190", "北新竹"));
		stationArray.add(new StationInfo("1194", "六家", 24.807655, 121.039417, "新竹", 4, 2, "1190", "北新竹"));
		//	Branch from Zhuzhong
		stationArray.add(new StationInfo("1201", "上員", 24.777890, 121.055725, "新竹", 5, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1202", "榮華", 24.748390, 121.083399, "新竹", 5, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1203", "竹東", 24.738257, 121.094900, "新竹", 2, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1204", "橫山", 24.720560, 121.116450, "新竹", 5, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1205", "九讚頭", 24.720599, 121.136020, "新竹", 4, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1206", "合興", 24.716895, 121.154259, "新竹", 5, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1207", "富貴", 24.718767, 121.136520, "新竹", 5, 3, "1193", "竹中"));
		stationArray.add(new StationInfo("1208", "內灣", 24.705317, 121.182325, "新竹", 4, 3, "1193", "竹中"));

		//Miaoli branch
		stationArray.add(new StationInfo("1240", "崎頂", 24.722782, 120.871790, "苗栗", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("1250", "竹南", 24.686562, 120.880888, "苗栗", 1, 0, "FFFF", ""));
		//	Branch from Zhunan
		stationArray.add(new StationInfo("2110", "談文", 24.656415, 120.858242, "苗栗", 5, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2120", "大山", 24.645645, 120.803778, "苗栗", 4, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2130", "後龍", 24.616212, 120.787307, "苗栗", 3, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2140", "龍港", 24.611683, 120.758142, "苗栗", 5, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2150", "白沙屯", 24.564797, 120.708198, "苗栗", 3, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2160", "新埔", 24.540180, 120.695179, "苗栗", 4, 1, "1250", "竹南"));
		stationArray.add(new StationInfo("2170", "通霄", 24.491403, 120.678425, "苗栗", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2180", "苑裡", 24.443426, 120.651494, "苗栗", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3140", "造橋", 24.641439, 120.867051, "苗栗", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3150", "豐富", 24.601177, 120.823424, "苗栗", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3160", "苗栗", 24.569997, 120.822566, "苗栗", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3170", "南勢", 24.523348, 120.791324, "苗栗", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3180", "銅鑼", 24.486340, 120.786173, "苗栗", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3190", "三義", 24.420620, 120.773931, "苗栗", 3, 0, "FFFF", ""));

		//Taichung branch
		stationArray.add(new StationInfo("2190", "日南", 24.378066, 120.654119, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2200", "大甲", 24.344430, 120.627017, "台中", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2210", "台中港", 24.304388, 120.602303, "台中", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2220", "清水", 24.263624, 120.569178, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2230", "沙鹿", 24.237044, 120.557627, "台中", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2240", "龍井", 24.197444, 120.543371, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2250", "大肚", 24.154024, 120.542536, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("2260", "追分", 24.120819, 120.569589, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3210", "泰安", 24.331292, 120.741816, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3220", "后里", 24.309312, 120.732893, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3230", "豐原", 24.254112, 120.722917, "台中", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3240", "栗林", 99.999999, 111.111111, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3250", "潭子", 24.213233, 120.705357, "台中", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3260", "頭家厝", 99.999999, 111.111111, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3270", "松竹", 99.999999, 111.111111, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3280", "太原", 24.166682, 120.700085, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3290", "精武", 99.999999, 111.111111, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3300", "台中", 24.136781, 120.685008, "台中", 0, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3310", "五權", 99.999999, 111.111111, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3320", "大慶", 24.118876, 120.647897, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3330", "烏日", 24.108692, 120.622472, "台中", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3340", "新烏日", 24.109851, 120.614309, "台中", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3350", "成功", 24.114232, 120.590164, "台中", 3, 0, "FFFF", ""));

		//Changhua branch
		stationArray.add(new StationInfo("3360", "彰化", 24.081666, 120.538539, "彰化", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3370", "花壇", 24.024997, 120.537400, "彰化", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3380", "大村", 23.990053, 120.560645, "彰化", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3390", "員林", 23.959346, 120.569961, "彰化", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3400", "永靖", 23.928148, 120.571672, "彰化", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3410", "社頭", 23.895710, 120.580800, "彰化", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3420", "田中", 23.858503, 120.591396, "彰化", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3430", "二水", 23.813150, 120.618115, "彰化", 2, 0, "FFFF", ""));
		//	Nantou branch
		stationArray.add(new StationInfo("3431", "源泉", 23.798445, 120.642034, "南投", 5, 8, "3430", "二水"));
		stationArray.add(new StationInfo("3432", "濁水", 23.834666, 120.704720, "南投", 4, 8, "3430", "二水"));
		stationArray.add(new StationInfo("3433", "龍泉", 23.835188, 120.750404, "南投", 5, 8, "3430", "二水"));
		stationArray.add(new StationInfo("3434", "集集", 23.826451, 120.784891, "南投", 5, 8, "3430", "二水"));
		stationArray.add(new StationInfo("3435", "水里", 23.818456, 120.853323, "南投", 4, 8, "3430", "二水"));
		stationArray.add(new StationInfo("3436", "車埕", 23.832637, 120.865745, "南投", 5, 8, "3430", "二水"));

		//Yunlin branch
		stationArray.add(new StationInfo("3450", "林內", 23.759681, 120.614987, "雲林", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3460", "石榴", 23.725819, 120.577977, "雲林", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3470", "斗六", 23.712461, 120.543270, "雲林", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3480", "斗南", 23.672972, 120.480841, "雲林", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("3490", "石龜", 23.638654, 120.473206, "雲林", 5, 0, "FFFF", ""));

		//Chiayi branch
		stationArray.add(new StationInfo("4050", "大林", 23.601076, 120.455839, "嘉義", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4060", "民雄", 23.555039, 120.431651, "嘉義", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4070", "嘉北", 23.499897, 120.448503, "嘉義", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4080", "嘉義", 23.479306, 120.442292, "嘉義", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4090", "水上", 23.449048, 120.395428, "嘉義", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4100", "南靖", 23.406972, 120.385342, "嘉義", 4, 0, "FFFF", ""));

		//Tainan branch
		stationArray.add(new StationInfo("4110", "後壁", 23.366251, 120.358414, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4120", "新營", 23.306732, 120.323055, "台南", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4130", "柳營", 23.277545, 120.320392, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4140", "林鳳營", 23.243586, 120.319299, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4150", "隆田", 23.192667, 120.318898, "台南", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4160", "拔林", 23.188952, 120.340108, "台南", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4170", "善化", 23.133323, 120.306551, "台南", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4180", "南科", 23.107602, 120.301996, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4190", "新市", 23.064376, 120.294441, "台南", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4200", "永康", 23.038338, 120.253524, "台南", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4210", "大橋", 23.019399, 120.224420, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4220", "台南", 22.997144, 120.212966, "台南", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4250", "保安", 22.932940, 120.231594, "台南", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4260", "仁德", 22.923682, 120.240609, "台南", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4270", "中洲", 22.909584, 120.249932, "台南", 2, 0, "FFFF", ""));
		//	Branch from Zhongzhou
		stationArray.add(new StationInfo("4271", "長榮大學", 22.909964, 120.271425, "台南", 4, 7, "4270", "中洲"));
		stationArray.add(new StationInfo("4272", "沙崙", 22.923852, 120.284213, "台南", 4, 7, "4270", "中洲"));

		//Kaohsiung branch
		stationArray.add(new StationInfo("4290", "大湖", 22.880274, 120.253387, "高雄", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4300", "路竹", 22.854759, 120.265653, "高雄", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4310", "岡山", 22.792271, 120.300019, "高雄", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4320", "橋頭", 22.759970, 120.310570, "高雄", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4330", "楠梓", 22.727035, 120.324371, "高雄", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4340", "新左營", 22.687544, 120.306788, "高雄", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4350", "左營", 22.675204, 120.294793, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4360", "內惟", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4370", "美術館", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4380", "鼓山", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4390", "三塊厝", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4400", "高雄", 22.639620, 120.302111, "高雄", 0, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4410", "民族", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4420", "科工館", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4430", "正義", 99.999999, 111.111111, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4440", "鳳山", 22.631284, 120.357683, "高雄", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4450", "後庄", 22.640067, 120.391125, "高雄", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("4460", "九曲堂", 22.659571, 120.421330, "高雄", 3, 0, "FFFF", ""));
		// Index 164. This entry is labelled 屏東 and falls in the Pingtung range, not the Kaohsiung
		// one, even though it is listed with the Kaohsiung group.
		stationArray.add(new StationInfo("4470", "六塊厝", 22.666252, 120.464873, "屏東", 5, 0, "FFFF", ""));

		//Pingtung branch
		stationArray.add(new StationInfo("5000", "屏東", 22.669306, 120.486203, "屏東", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5010", "歸來", 22.652558, 120.503681, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5020", "麟洛", 22.644132, 120.527390, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5030", "西勢", 22.616433, 120.526697, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5040", "竹田", 22.586461, 120.541858, "屏東", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5050", "潮州", 22.550086, 120.536420, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5060", "崁頂", 22.512921, 120.511117, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5070", "南州", 22.492058, 120.511738, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5080", "鎮安", 22.457984, 120.511356, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5090", "林邊", 22.431406, 120.515376, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5100", "佳冬", 22.414087, 120.547742, "屏東", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5110", "東海", 22.399005, 120.572381, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5120", "枋寮", 22.368019, 120.595098, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5130", "加祿", 22.330971, 120.624621, "屏東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5140", "內獅", 22.297838, 120.643774, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5160", "枋山", 22.267067, 120.659647, "屏東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5170", "枋野", 22.280818, 120.717243, "屏東", 3, 0, "FFFF", ""));

		//Yilan branch
		stationArray.add(new StationInfo("7280", "石城", 24.978334, 121.945191, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7270", "大里", 24.966799, 121.922496, "宜蘭", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7260", "大溪", 24.938423, 121.889873, "宜蘭", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7250", "龜山", 24.904818, 121.868878, "宜蘭", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7240", "外澳", 24.883703, 121.845758, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7230", "頭城", 24.858976, 121.822556, "宜蘭", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7220", "頂埔", 24.843998, 121.809207, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7210", "礁溪", 24.827034, 121.775354, "宜蘭", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7200", "四城", 24.786802, 121.762727, "宜蘭", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7190", "宜蘭", 24.754512, 121.758253, "宜蘭", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7180", "二結", 24.705267, 121.774131, "宜蘭", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7170", "中里", 24.697594, 121.768339, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7160", "羅東", 24.677929, 121.774629, "宜蘭", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7150", "冬山", 24.636297, 121.792107, "宜蘭", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7140", "新馬", 24.615395, 121.822900, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7130", "蘇澳新", 24.609024, 121.827030, "宜蘭", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7120", "蘇澳", 24.595181, 121.851440, "宜蘭", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7110", "永樂", 24.568417, 121.844564, "宜蘭", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7100", "東澳", 24.578833, 121.799317, "宜蘭", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7090", "南澳", 24.463396, 121.800926, "宜蘭", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7080", "武塔", 24.448674, 121.776037, "宜蘭", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7070", "漢本", 24.335428, 121.768355, "宜蘭", 3, 0, "FFFF", ""));

		//Hualien branch
		stationArray.add(new StationInfo("7060", "和平", 24.298296, 121.753346, "花蓮", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7050", "和仁", 24.121070, 121.242449, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7040", "崇德", 24.169395, 121.654307, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7030", "新城", 24.127524, 121.640866, "花蓮", 2, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7020", "景美", 24.090317, 121.610786, "花蓮", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7010", "北埔", 24.025958, 121.602840, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("7000", "花蓮", 23.992868, 121.600993, "花蓮", 0, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6250", "吉安", 23.966738, 121.585317, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6240", "志學", 23.907494, 121.529437, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6230", "平和", 23.882774, 121.520485, "花蓮", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6220", "壽豐", 23.869016, 121.510633, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6210", "豐田", 23.848475, 121.496168, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6200", "林榮新光", 23.820285, 121.474183, "花蓮", 6, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6190", "南平", 23.782276, 121.458280, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6180", "鳳林", 23.746340, 121.447024, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6170", "萬榮", 23.711978, 121.419067, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6160", "光復", 23.666293, 121.421168, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6150", "大富", 23.605688, 121.389624, "花蓮", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6140", "富源", 23.580268, 121.380122, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6130", "瑞穗", 23.497376, 121.376841, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6120", "三民", 23.447352, 121.330450, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6110", "玉里", 23.331518, 121.311726, "花蓮", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6100", "東里", 23.272309, 121.304181, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6090", "東竹", 23.226025, 121.278481, "花蓮", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6080", "富里", 23.179132, 121.248692, "花蓮", 3, 0, "FFFF", ""));

		//Taitung branch
		stationArray.add(new StationInfo("6070", "池上", 23.126158, 121.219390, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6060", "海端", 23.102934, 121.176829, "台東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6050", "關山", 23.045665, 121.164373, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6040", "瑞和", 22.978489, 121.188219, "台東", 5, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6030", "瑞源", 22.953923, 121.158070, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6020", "鹿野", 22.912469, 121.137004, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6010", "山里", 22.862046, 121.138031, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("6000", "台東", 22.794661, 121.123443, "台東", 1, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5240", "康樂", 22.763693, 121.094118, "台東", 4, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5230", "知本", 22.731463, 121.058755, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5220", "太麻里", 22.614936, 120.993368, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5210", "金崙", 22.531488, 120.967239, "台東", 3, 0, "FFFF", ""));
		stationArray.add(new StationInfo("5200", "瀧溪", 22.463806, 120.938037, "台東", 4, 0, "FFFF", ""));
		// Index 242, the final entry, matching idx_Taitung_to.
		stationArray.add(new StationInfo("5190", "大武", 22.352478, 120.888151, "台東", 3, 0, "FFFF", ""));
	}

	/**
	 * Returns a new list holding the stationArray entries from the chosen start index to the
	 * chosen end index, both included. The new list shares its StationInfo objects with
	 * stationArray. Keys are the English names in areaArray's fifth argument, compared
	 * case-sensitively with equals. A null location throws NullPointerException at the first
	 * comparison.
	 */
	public ArrayList<StationInfo> getStationArray(final String location) {
		// Both indexes default to 0. An unrecognised key such as "taipei" therefore yields a
		// one-element list holding index 0 (福隆), not an empty list or an error.
		int arrStart = 0;
		int arrEnd = 0;
		if (location.equals("Taipei")) {
			arrStart = idx_Taipei_start;
			arrEnd = idx_Taipei_to;
		}
		else if (location.equals("Keelung")) {
			arrStart = idx_Keelung_start;
			arrEnd = idx_Keelung_to;
		}
		else if (location.equals("Pingxi")) {
			arrStart = idx_Pingxi_start;
			arrEnd = idx_Pingxi_to;
		}
		else if (location.equals("Taoyuan")) {
			arrStart = idx_Taoyuan_start;
			arrEnd = idx_Taoyuan_to;
		}
		else if (location.equals("Hsinchu")) {
			arrStart = idx_Hsinchu_start;
			arrEnd = idx_Hsinchu_to;
		}
		else if (location.equals("Miaoli")) {
			arrStart = idx_Miaoli_start;
			arrEnd = idx_Miaoli_to;
		}
		else if (location.equals("Taichung")) {
			arrStart = idx_Taichung_start;
			arrEnd = idx_Taichung_to;
		}
		else if (location.equals("Changhua")) {
			arrStart = idx_Changhua_start;
			arrEnd = idx_Changhua_to;
		}
		else if (location.equals("Nantou")) {
			arrStart = idx_Nantou_start;
			arrEnd = idx_Nantou_to;
		}
		else if (location.equals("Yunlin")) {
			arrStart = idx_Yunlin_start;
			arrEnd = idx_Yunlin_to;
		}
		else if (location.equals("Chiayi")) {
			arrStart = idx_Chiayi_start;
			arrEnd = idx_Chiayi_to;
		}
		else if (location.equals("Tainan")) {
			arrStart = idx_Tainan_start;
			arrEnd = idx_Tainan_to;
		}
		else if (location.equals("Kaohsiung")) {
			arrStart = idx_Kaohsiung_start;
			arrEnd = idx_Kaohsiung_to;
		}
		else if (location.equals("Pingtung")) {
			arrStart = idx_Pingtung_start;
			arrEnd = idx_Pingtung_to;
		}
		else if (location.equals("Yilan")) {
			arrStart = idx_Yilan_start;
			arrEnd = idx_Yilan_to;
		}
		else if (location.equals("Hualien")) {
			arrStart = idx_Hualien_start;
			arrEnd = idx_Hualien_to;
		}
		else if (location.equals("Taitung")) {
			arrStart = idx_Taitung_start;
			arrEnd = idx_Taitung_to;
		}

		// A fresh list is built on each call, so callers can add to or remove from it without
		// changing stationArray.
		ArrayList<StationInfo> stationInfo = new ArrayList<StationInfo>();
		// The loop uses <= because the _to fields are inclusive: for Keelung, i runs from 22 to 27
		// and copies six entries.
		for (int i = arrStart; i<=arrEnd; i++)
			stationInfo.add(stationArray.get(i));

		return stationInfo;
	}

	/**
	 * Returns the field itself, not a copy. Changes made by a caller are seen by every later call
	 * on this Station.
	 */
	public ArrayList<StationInfo> getAreaArray() {
		return areaArray;
	}

	/**
	 * Also returns the field itself, not a copy. Changing its size or order changes what the idx
	 * ranges select in getStationArray(String).
	 */
	public ArrayList<StationInfo> getStationArray() {
		return stationArray;
	}

	/**
	 * Scans in list order and returns the id of the first exact, case-sensitive name match. For
	 * example, "八堵" gives "0920", and "三貂嶺" gives "7330" from either copy.
	 */
	public String getStationNo(String stationName) {
		for (int i = 0; i < stationArray.size(); i++) {
			if ( stationArray.get(i).getName().equals(stationName) )
				return stationArray.get(i).getId();
		}

		// A miss is signalled by the four-character string "NULL", not by a null reference, so
		// callers must compare against that text.
		return "NULL";
	}

	/**
	 * Scans in list order and returns the first entry whose id matches exactly. The matching
	 * object is returned directly, so the caller shares it with stationArray.
	 */
	public StationInfo getStationInfo(String stationNo) {
		// This placeholder is created on every call, even when a match is found, but it is
		// returned only when nothing matches.
		StationInfo tmpStationInfo = new StationInfo("", "", 0, 0, "", 0, 0, "FFFF", "");
		for (int i = 0; i < stationArray.size(); i++) {
			if ( stationArray.get(i).getId().equals(stationNo) )
				return stationArray.get(i);
		}

		// On a miss, callers get a non-null object with empty id and name, zero coordinates and
		// "FFFF". A miss is detected by checking for an empty id, not for null.
		return tmpStationInfo;
	}
}
