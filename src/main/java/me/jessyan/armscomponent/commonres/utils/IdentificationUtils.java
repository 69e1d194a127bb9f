/*
 * Supplies fixed lookup data for professional titles, skill types and qualification types, plus
 * text labels for numeric level codes. Two embedded JSON strings are parsed lazily with fastjson
 * into category → tier → title-list maps and kept in static caches. Two comma-separated strings
 * are split lazily into cached lists. Each accessor builds the cache it needs on first use, so
 * callers never need a setup call. isInCategory matches a value against the two flat lists by a
 * category label, and currentTitleData is a static slot shared by every caller through its setter
 * and getter.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.model.entity.TitleData;

public class IdentificationUtils {

    /**
     * Holds the parsed titleJsonPrimary: each category name maps to the tier keys "hight", "mid"
     * and "low", each holding a title list. It stays null until the first accessor that needs it
     * parses the JSON.
     */
    private static Map<String, Map<String, List<String>>> titleTreeCache;
    // Parsed separately from titleTreeCache so the two title trees never overwrite each other
    private static Map<String, Map<String, List<String>>> secondaryTitleTreeCache;
    /**
     * Built once from skillNames by getSkillTypes; after that the same instance is returned on
     * every call.
     */
    private static ArrayList<String> skillList;
    /**
     * Built once from qualificationNames by getQualificationTypes and handed out as the same
     * instance each time.
     */
    private static ArrayList<String> qualificationList;
    /**
     * Every category in this JSON has all three tiers, "hight", "mid" and "low", so the primary
     * tier getters always find a list for a category that exists here. One title can sit under
     * several categories, e.g. 研究员 appears under both 社会科学研究 and 自然科学研究.
     */
    private static String titleJsonPrimary = "{\"高等学校教师\":{\"hight\":[\"教授\",\"副教授\"],\"mid\":[\"讲师\"],\"low\":[\"助教\"]},\"社会科学研究\":{\"hight\":[\"研究员\",\"副研究员\"],\"mid\":[\"助理研究员\"],\"low\":[\"研究实习员\"]},\"农业技术人员\":{\"hight\":[\"农业技术推广研究员\",\"农业技术推广副研究员\",\"高级农艺师\",\"高级畜牧师\",\"高级兽医师\"],\"mid\":[\"农艺师\",\"畜牧师\",\"兽医师\"],\"low\":[\"助理农艺师\",\"助理畜牧师\",\"助理兽医师\",\"农业技术员\",\"畜牧技术员\",\"兽医技术员\"]},\"自然科学研究\":{\"hight\":[\"研究员\",\"副研究员\"],\"mid\":[\"助理研究员\"],\"low\":[\"研究实习员\"]},\"卫生技术人员\":{\"hight\":[\"主任医师\",\"副主任医师\",\"主任药师\",\"副主任药师\",\"主任护师\",\"副主任护师\",\"主任技师\",\"副主任技师\"],\"mid\":[\"主治医师 （主管医师）\",\"主管药师\",\"主管护师\",\"主管技师\"],\"low\":[\"医师\",\"医士\",\"药师\",\"药士\",\"护师\",\"护士\",\"技师\",\"技士\"]},\"工程技术人员\":{\"hight\":[\"高级工程师（教授级）\",\"高级工程师\"],\"mid\":[\"工程师\"],\"low\":[\"助理工程师\",\"技术员\"]},\"新闻专业人员\":{\"hight\":[\"高级记者\",\"主任记者\",\"高级编辑\",\"主任编辑\"],\"mid\":[\"记者\",\"编辑\"],\"low\":[\"助理记者\",\"助理编辑\"]},\"出版专业人员\":{\"hight\":[\"编审\",\"副编审\"],\"mid\":[\"编辑\",\"技术编辑\",\"一级校对\"],\"low\":[\"助理编辑\",\"助理技术编辑\",\"技术设计员\",\"二级校对\",\"三级校对\"]},\"图书、资料专业\":{\"hight\":[\"研究馆员\",\"副研究馆员\"],\"mid\":[\"馆员\"],\"low\":[\"助理馆员\",\"管理员\"]},\"文物博物专业\":{\"hight\":[\"研究馆员\",\"副研究馆员\"],\"mid\":[\"馆员\"],\"low\":[\"助理馆员\",\"管理员\"]},\"档案专业人员\":{\"hight\":[\"研究馆员\",\"副研究馆员\"],\"mid\":[\"馆员\"],\"low\":[\"助理馆员\",\"管理员\"]},\"工艺美术专业\":{\"hight\":[\"高级工艺美术师\"],\"mid\":[\"工艺美术师\"],\"low\":[\"助理工艺美术师\",\"工艺美术员\"]},\"技工学校教师\":{\"hight\":[\"高级讲师\",\"高级实习指导教师\"],\"mid\":[\"讲师\",\"一级实习指导教师\"],\"low\":[\"助理讲师\",\"教员\",\"二级实习指导教师\",\"三级实习指导教师\"]},\"体育教练员\":{\"hight\":[\"国家级教练\",\"高级教练\"],\"mid\":[\"教练\"],\"low\":[\"助理教练\"]},\"翻译专业\":{\"hight\":[\"译审\",\"副译审\"],\"mid\":[\"翻译\"],\"low\":[\"助理翻译\"]},\"广播电视播音\":{\"hight\":[\"播音指导\",\"主任播音员\"],\"mid\":[\"一级播音员\"],\"low\":[\"二级播音员\",\"三级播音员\"]},\"海关专业人员\":{\"hight\":[\"高级关务监督\"],\"mid\":[\"关务监督\"],\"low\":[\"助理 关务监督\",\"关务员\"]},\"会计专业\":{\"hight\":[\"高级会计师（正高）\",\"高级会计师\"],\"mid\":[\"会计师\"],\"low\":[\"助理会计师\",\"会计员\"]},\"统计专业\":{\"hight\":[\"高级统计师\"],\"mid\":[\"统计师\"],\"low\":[\"助理统计师\",\"统计员\"]},\"经济专业人员\":{\"hight\":[\"高级经济师\",\"高级国际商务师\"],\"mid\":[\"经济师\",\"国际商务师\"],\"low\":[\"助理经济师\",\"助理国际商务师\",\"经济员\"]},\"实验技术人员\":{\"hight\":[\"高级实验师\"],\"mid\":[\"实验师\"],\"low\":[\"助理实验师\",\"实验员\"]},\"中等专业学校教师\":{\"hight\":[\"高级讲师\"],\"mid\":[\"讲师\"],\"low\":[\"助理讲师\",\"教员\"]},\"中学教师\":{\"hight\":[\"中学高级教师（正高）\",\"中学高级教师\"],\"mid\":[\"中学一级教师\"],\"low\":[\"中学二级教师\",\"中学三级教师\"]},\"小学教师含幼儿园教师\":{\"hight\":[\"小学高级教师（副高）\"],\"mid\":[\"小学高级教师\"],\"low\":[\"小学 一级教师\",\"小学二级教师\",\"小学三级教师\"]},\"艺术专业\":{\"hight\":[\"一级编剧\",\"二级编剧\",\"一级作曲\",\"二级作曲\",\"一级导演\",\"二级导演\",\"一级演员\",\"二级演员\",\"一级演奏员\",\"二级演奏员\",\"一级指挥\",\"二级指挥\",\"一级美术师\",\"二级美术师\",\"一级舞美\",\"二级舞美\"],\"mid\":[\"三级编剧\",\"三级作曲\",\"三级导演\",\"三级演员\",\"三级演奏员\",\"三级指挥\",\"三级美术师\",\"三级舞美设计师\"],\"low\":[\"四级编剧\",\"四级作曲\",\"四级导演\",\"四级演员\",\"四级演奏员\",\"四级指挥\",\"四级美术师\",\"四级舞美设计师\"]},\"公证员\":{\"hight\":[\"一级公证员\",\"二级公证员\"],\"mid\":[\"三级公证员\"],\"low\":[\"四级公证员\",\"公证员助理\"]},\"律师\":{\"hight\":[\"一级律师\",\"二级律师\"],\"mid\":[\"三级律师\"],\"low\":[\"四级律师\",\"律师助理\"]},\"船舶技术人员\":{\"hight\":[\"高级船长\",\"高级轮机长\",\"高级电机员\",\"高级报务员\"],\"mid\":[\"船长大副\",\"轮机长大管轮\",\"通用电机员一等电机员\",\"通用报务员一等报务员\"],\"low\":[\"二副\",\"三副\",\"二管轮\",\"三管轮\",\"二等电机员\",\"二等报务员\",\"限用报务员\"]},\"民用航空飞行技术人员\":{\"hight\":[\"一级飞行员\",\"一级领航员\",\"一级飞行通讯员\",\"一级飞行机械员\"],\"mid\":[\"二级飞行员\",\"二级领航员\",\"二级飞行通讯员\",\"二级飞行机械员\"],\"low\":[\"三级飞行员\",\"四级飞行员\",\"三级领航员\",\"四级领航员\",\"三级飞行通讯员\",\"四级飞行通讯员\",\"三级飞行机械员\",\"四级飞行机械员\"]}}";
    /**
     * Only ASCII commas separate entries, so an entry such as "房屋建筑施工人员-砌筑工、混凝土工、钢筋工、架子工" stays
     * one item. Most entries have the form "group-job", so a membership check must match the whole
     * string.
     */
    private static String skillNames = "消防设施操作员,焊工,家畜繁殖员,健身和娱乐场所服务人员-游泳救生员,健身和娱乐场所服务人员-社会体育指导员（游泳、滑雪、潜水、攀岩）,轨道交通运输服务人员-轨道列车司机,机械设备修理人员-设备点检员,机械设备修理人员-电工,机械设备修理人员-锅炉设备检修工,机械设备修理人员-变电设备检修工,机械设备修理人员-工程机械检修工,通用工程机械操作人员-起重装卸机械操作工,建筑安装施工人员-电梯安装维修工,建筑安装施工人员-制冷空调系统安装维修工,土木工程建筑施工人员-筑路工,土木工程建筑施工人员-桥隧工,土木工程建筑施工人员-防水工,土木工程建筑施工人员-电力电缆安装运维工,房屋建筑施工人员-砌筑工、混凝土工、钢筋工、架子工,水生产、输排和水处理人员-水生产处理工,水生产、输排和水处理人员-工业废水处理工,气体生产、处理和输送人员-工业气体生产工,气体生产、处理和输送人员-工业废气治理工,气体生产、处理和输送人员-压缩机操作工,电力、热力生产和供应人员-锅炉运行值班员、发电集控值班员、变配电运行值班员、继电保护员,电力、热力生产和供应人员-燃气轮机值班员,电力、热力生产和供应人员-锅炉操作工,仪器仪表装配人员-钟表及计时仪器制造工,电子设备装配调试人员-广电和通信设备电子装接工、广电和通信设备调试工,计算机制造人员-计算机及外部设备装配调试员,电子器件制造人员-液晶显示器件制造工,电子器件制造人员-半导体芯片制造工、半导体分立器件和集成电路装调工,电子元件制造人员-电子产品制版工、印制电路制作工,电线电缆、光纤光缆及电工器材制造人员-电线电缆制造工,输配电及控制设备制造人员-变压器互感器制造工,输配电及控制设备制造人员-高低压电器及成套设备装配工,汽车整车制造人员-汽车装调工,医疗器械制品和康复辅具生产人员-矫形器装配工、假肢装配工,金属加工机械制造人员-机床装调维修工,工装工具制造加工人员-模具工,机械热加工人员-铸造工、锻造工、金属热处理工,机械冷加工人员-车工、铣工,机械冷加工人员-钳工、磨工、冲压工,机械冷加工人员-电切削工,硬质合金生产人员-硬质合金成型工、硬质合金烧结工、硬质合金精加工工,金属轧制人员-轧制原料工、金属轧制工、金属材热处理工、金属材精整工,金属轧制人员-金属挤压工、铸轧工,轻有色金属冶炼人员-氧化铝制造工、铝电解工,重有色金属冶炼人员-重冶火法冶炼工、电解精炼工,重有色金属冶炼人员-重冶湿法冶炼工,炼钢人员-炼钢原料工、炼钢工,炼铁人员-高炉原料工、高炉炼铁工、高炉运转工,矿物采选人员-井下支护工,矿物采选人员-矿山救护工,陶瓷制品制造人员-陶瓷原料准备工、陶瓷烧成工、陶瓷装饰工,玻璃纤维及玻璃纤维增强塑料制品制造人员-玻璃纤维及制品工,玻璃纤维及玻璃纤维增强塑料制品制造人员-玻璃钢制品工,水泥、石灰、石膏及其制品制造人员-水泥生产工、石膏制品生产工,水泥、石灰、石膏及其制品制造人员-水泥混凝土制品工,药物制剂人员-药物制剂工,中药饮片加工人员-中药炮制工,涂料、油墨、颜料及类似产品制造人员-涂料生产工、染料生产工,农药生产人员-农药生产工,化学肥料生产人员-合成氨生产工、尿素生产工,基础化学原料制造人员-硫酸生产工、硝酸生产工、纯碱生产工,基础化学原料制造人员-烧碱生产工、无机化学反应生产工,基础化学原料制造人员-有机合成工,化工产品生产通用工艺人员-化工总控工,化工产品生产通用工艺人员-防腐蚀工,化工产品生产通用工艺人员-制冷工,炼焦人员-炼焦煤制备工,炼焦人员-炼焦工,工艺美术品制作人员-景泰蓝制作工,木制品制造人员-手工木工,纺织品和服装剪裁缝纫人员-服装制版师,印染人员-印染前处理工、印花工、印染后整理工、印染染化料配制工,印染人员-纺织染色工,织造人员-整经工、织布工,纺纱人员-纺纱工,纺纱人员-缫丝工,纤维预处理人员-纺织纤维梳理工、并条工,酒、饮料及精制茶制造人员-酿酒师、品酒师,酒、饮料及精制茶制造人员-酒精酿造工、白酒酿造工、啤酒酿造工、黄酒酿造工、果露酒酿造工,酒、饮料及精制茶制造人员-评茶员,乳制品加工人员-乳品评鉴师,粮油加工人员-制米工、制粉工、制油工,动植物疫病防治人员-农作物植保员,动植物疫病防治人员-动物疫病防治员、动物检疫检验员,动植物疫病防治人员-水生物病害防治员,动植物疫病防治人员-林业有害生物防治员,农业生产服务人员-农机修理工,农业生产服务人员-沼气工,农业生产服务人员-农业技术员,康复矫正服务人员-助听器验配师,康复矫正服务人员-口腔修复体制作工,康复矫正服务人员-眼镜验光员、眼镜定配工,健康咨询服务人员-健康管理师,健康咨询服务人员-生殖健康咨询师,计算机和办公设备维修人员-信息通信网络终端维修员,汽车摩托车修理技术服务人员-汽车维修工,保健服务人员-保健调理师,美容美发服务人员-美容师,美容美发服务人员-美发师,生活照料服务人员-孤残儿童护理员,生活照料服务人员-育婴员,生活照料服务人员-保育员,有害生物防制人员-有害生物防制员,环境治理服务人员-工业固体废物处理处置工,水文服务人员-水文勘测工,水利设施管养人员-河道修防工、水工闸门运行工,水利设施管养人员-水工监测工,地质勘查人员-地勘钻探工,地质勘查人员-地质调查员,地质勘查人员-地勘掘进工、地质实验员、物探工,检验、检测和计量服务人员-农产品食品检验员,检验、检测和计量服务人员-纤维检验员,检验、检测和计量服务人员-贵金属首饰与宝玉石检测员,检验、检测和计量服务人员-机动车检测工,测绘服务人员-大地测量员、摄影测量员、地图绘制员,测绘服务人员-不动产测绘员,测绘服务人员-工程测量员,安全保护服务人员-保安员,安全保护服务人员-安检员,安全保护服务人员-智能楼宇管理员,安全保护服务人员-安全评价师,人力资源服务人员-劳动关系协调员,人力资源服务人员-企业人力资源管理师,物业管理服务人员-中央空调系统运行操作员,信息通信网络运行管理人员-信息通信网络运行管理员,广播电视传输服务人员-广播电视天线工,广播电视传输服务人员-有线广播电视机线员,信息通信网络维护人员-信息通信网络机务员,信息通信网络维护人员-信息通信网络线务员,餐饮服务人员-中式烹调师,餐饮服务人员-中式面点师、西式烹调师、西式面点师,餐饮服务人员-茶艺师,仓储人员-（粮油）仓储管理员,航空运输服务人员-民航乘务员,航空运输服务人员-机场运行指挥员,道路运输服务人员-机动车驾驶教练员,消防和应急救援人员-消防员,消防和应急救援人员-森林消防员,消防和应急救援人员-应急救援员";
    /**
     * Filled on first use by getCardHolderName; it is used only as an exact-key lookup table, so
     * TreeMap ordering plays no part.
     */
    private static TreeMap<String, String> cardHolderLevelNames;
    /**
     * Filled on first use by getTalentLevelName and read only by exact key.
     */
    private static TreeMap<String, String> talentLevelNames;
    /**
     * Public and static, so other code can assign it directly as well as through
     * setCurrentTitleData. The value stays until it is replaced.
     */
    public static TitleData currentTitleData;
    /**
     * Split the same way as skillNames by getQualificationTypes. The resulting list keeps the
     * order written here.
     */
    private static String qualificationNames = "教师资格,注册消防工程师,法律职业资格,中国委托公证人资格（香港、澳门）,注册会计师,民用核安全设备无损检验人员资格,民用核设施操纵人员资格,注册核安全工程师,注册建筑师,监理工程师,房地产估价师,造价工程师,注册城乡规划师,建造师,勘察设计注册结构工程师,勘察设计注册土木工程师,勘察设计注册化工工程师,勘察设计注册电气工程师,勘察设计注册公用设备工程师,勘察设计注册环保工程师,勘察设计注册石油天然气工程师,勘察设计注册冶金工程师,勘察设计注册采矿/矿物工程师,勘察设计注册机械工程师,注册验船师,船员资格（含船员、渔业船员）,兽医资格执业兽医,兽医资格乡村兽医,拍卖师,演出经纪人员资格,医生资格-医师,医生资格-乡村医生,医生资格-人体器官移植医师,护士执业资格,母婴保健技术服务人员资格,出入境检疫处理人员资格,注册设备监理师,注册计量师,广播电视播音员、主持人资格,新闻记者职业资格,注册安全工程师,执业药师,专利代理人,导游资格,注册测绘师,航空人员资格-空勤人员、地面人员,航空人员资格-民用航空器外国驾驶员、领航员、飞行机械员、飞行通信员,航空人员资格-航空安全员,航空人员资格-民用航空电信人员、航行情报人员、气象人员,会计从业资格,特种设备检验、检测人员资格认定,工程咨询（投资）专业技术人员职业资格,通信专业技术人员职业资格,计算机技术与软件专业技术资格,社会工作者职业资格,会计专业技术资格,资产评估师,经济专业技术资格,土地登记代理专业人员职业资格,环境影响评价工程师,房地产经纪专业人员职业资格,机动车检测维修专业技术人员职业资格,公路水运工程试验检测专业技术人员职业资格,水利工程质量检测员资格,卫生专业技术资格,审计专业技术资格,税务师,认证人员职业资格,出版专业技术人员职业资格,统计专业技术资格,银行业专业人员职业资格,证券期货业从业人员资格,文物保护工程从业资格,翻译专业资格";
    /**
     * Returns a fresh ArrayList of the keys on each call, so a caller can modify it without
     * touching the cache. The order is whatever the parsed map's key set yields.
     */
    public static ArrayList<String> getPrimaryCategories() {
        if (titleTreeCache == null) {
            // The anonymous TypeReference subclass passes the nested generic type to fastjson, so
            // the values come back as maps and lists of strings instead of generic JSON objects.
            titleTreeCache = JSON.parseObject(titleJsonPrimary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return new ArrayList<>(titleTreeCache.keySet());
    }

    /**
     * Works like getPrimaryCategories over titleJsonSecondary. This tree has only the "hight" and
     * "mid" tiers and places some titles one tier lower: for example, 副教授 is "hight" in the
     * primary tree but "mid" here.
     */
    public static ArrayList<String> getSecondaryCategories() {
        if (secondaryTitleTreeCache == null) {
            secondaryTitleTreeCache = JSON.parseObject(titleJsonSecondary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return new ArrayList<>(secondaryTitleTreeCache.keySet());
    }

    /**
     * Precondition: category must be a key of the secondary tree. Otherwise getSecondaryTitleMap
     * returns null and the chained get throws a NullPointerException. Every secondary category has
     * a "mid" list, so a known category never gives null here.
     */
    public static List<String> getSecondaryMidTitles(String category) {
        return getSecondaryTitleMap(category).get("mid");
    }

    /**
     * "hight" is the literal tier key used in both JSON strings. As with the other primary tier
     * getters, an unknown category makes the chained get throw a NullPointerException.
     */
    public static List<String> getPrimaryHighTitles(String category) {
        return getPrimaryTitleMap(category).get("hight");
    }

    /**
     * There are two different "no label" results. An empty or null level returns "", and codes "5"
     * to "7" also map to "". Any code not in the table, such as "8", returns null. Example: "20"
     * returns "T卡持卡人".
     */
    public static String getCardHolderName(String level) {
        if(TextUtils.isEmpty(level)) return "";
        // Reached only on the first call with a non-empty level, so the table is never built for
        // calls that return "" early.
        if(cardHolderLevelNames == null) {
            cardHolderLevelNames = new TreeMap<>();
            cardHolderLevelNames.put("1", "A卡持卡人");
            cardHolderLevelNames.put("2", "B卡持卡人");
            cardHolderLevelNames.put("3", "C卡持卡人");
            cardHolderLevelNames.put("4", "D卡持卡人");
            cardHolderLevelNames.put("5", "");
            cardHolderLevelNames.put("6", "");
            cardHolderLevelNames.put("7", "");
            cardHolderLevelNames.put("20", "T卡持卡人");
        }
        return cardHolderLevelNames.get(level);
    }
    /**
     * Codes "1" to "8" map to labels. Empty or null returns "". Any other string, such as "9" or
     * "01", returns null, because the lookup is an exact string match.
     */
    public static String getTalentLevelName(String level) {
        if(TextUtils.isEmpty(level)) return "";
        if(talentLevelNames == null) {
            talentLevelNames = new TreeMap<>();
            talentLevelNames.put("1", "一类人才");
            talentLevelNames.put("2", "二类人才");
            talentLevelNames.put("3", "三类人才");
            talentLevelNames.put("4", "四类人才");
            talentLevelNames.put("5", "五类人才");
            talentLevelNames.put("6", "六类人才");
            talentLevelNames.put("7", "七类人才");
            talentLevelNames.put("8", "八类人才");
        }
        return talentLevelNames.get(level);
    }

    /**
     * Delegates to getTalentLevelName, so it shares that method's table and its "" and null
     * results.
     */
    public static String getLevelName(String level) {
        return getTalentLevelName(level);
    }

    /**
     * An unknown category makes getPrimaryTitleMap return null, and the chained get then throws.
     * Check hasPrimaryCategory first when the category comes from outside.
     */
    public static List<String> getPrimaryLowTitles(String category) {
        return getPrimaryTitleMap(category).get("low");
    }


    /**
     * Returns the cached tier map itself, not a copy, or null when category is not a key. This
     * method shares its lazy parse with getPrimaryCategories and hasPrimaryCategory, so whichever
     * runs first fills titleTreeCache.
     */
    public static Map<String, List<String>> getPrimaryTitleMap(String category) {
        if (titleTreeCache == null) {
            titleTreeCache = JSON.parseObject(titleJsonPrimary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return titleTreeCache.get(category);
    }

    /**
     * Returns the cached tier map itself, or null for an unknown category. It shares the lazy
     * parse of secondaryTitleTreeCache with the other secondary accessors.
     */
    public static Map<String, List<String>> getSecondaryTitleMap(String category) {
        if (secondaryTitleTreeCache == null) {
            secondaryTitleTreeCache = JSON.parseObject(titleJsonSecondary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return secondaryTitleTreeCache.get(category);
    }

    public static List<String> getPrimaryMidTitles(String category) {
        return getPrimaryTitleMap(category).get("mid");
    }

    /**
     * Unlike the mid getter, this can return null even for a known category: several secondary
     * entries, such as "工艺美术专业" and "海关专业人员", have no "hight" key.
     */
    public static List<String> getSecondaryHighTitles(String category) {
        return getSecondaryTitleMap(category).get("hight");
    }
    /**
     * Declared below the methods that read it, but all static field initializers run during class
     * initialization, before any outside call to a static method. The lazy parses therefore always
     * see this string.
     */
    private static String titleJsonSecondary = "{\"高等学校教师\":{\"hight\":[\"教授\"],\"mid\":[\"副教授\"]},\"社会科学研究\":{\"hight\":[\"研究员\"],\"mid\":[\"副研究员\"]},\"自然科学研究\":{\"hight\":[\"研究员\"],\"mid\":[\"副研究员\"]},\"卫生技术人员\":{\"hight\":[\"主任医师\",\"主任药师\",\"主任护师\",\"主任技师\"],\"mid\":[\"副主任医师\",\"副主任药师\",\"副主任护师\",\"副主任技师\"]},\"工程技术人员\":{\"hight\":[\"高级工程师（教授级）\"],\"mid\":[\"高级工程师\"]},\"农业技术人员\":{\"hight\":[\"农业技术推广研究员\"],\"mid\":[\"农业技术推广副研究员\",\"高级农艺师\",\"高级畜牧师\",\"高级兽医师\"]},\"新闻专业人员\":{\"hight\":[\"高级记者\",\"高级编辑\"],\"mid\":[\"主任记者\",\"主任编辑\"]},\"出版专业人员\":{\"hight\":[\"编审\"],\"mid\":[\"副编审\"]},\"图书、资料专业\":{\"hight\":[\"研究馆员\"],\"mid\":[\"副研究馆员\"]},\"文物博物专业\":{\"hight\":[\"研究馆员\"],\"mid\":[\"副研究馆员\"]},\"档案专业人员\":{\"hight\":[\"研究馆员\"],\"mid\":[\"副研究馆员\"]},\"工艺美术专业\":{\"mid\":[\"高级工艺美术师\"]},\"技工学校教师\":{\"mid\":[\"高级讲师\",\"高级实习指导教师\"]},\"体育教练员\":{\"hight\":[\"国家级教练\"],\"mid\":[\"高级教练\"]},\"翻译专业\":{\"hight\":[\"译审\"],\"mid\":[\"副译审\"]},\"广播电视播音\":{\"hight\":[\"播音指导\"],\"mid\":[\"主任播音员\"]},\"海关专业人员\":{\"mid\":[\"高级关务监督\"]},\"会计专业\":{\"hight\":[\"高级会计师（正高）\"],\"mid\":[\"高级会计师\"]},\"统计专业\":{\"mid\":[\"高级统计师\"]},\"经济专业人员\":{\"mid\":[\"高级经济师\",\"高级国际商务师\"]},\"实验技术人员\":{\"mid\":[\"高级实验师\"]},\"中等专业学校教师\":{\"mid\":[\"高级讲师\"]},\"中学教师\":{\"hight\":[\"中学高级教师（正高）\"],\"mid\":[\"中学高级教师\"]},\"小学教师含幼儿园教师\":{\"mid\":[\"小学高级教师（副高）\"]},\"艺术专业\":{\"hight\":[\"一级编剧\",\"一级导演\",\"一级作曲\",\"一级演员\",\"一级演奏员\",\"一级指挥\",\"一级美术师\",\"一级舞美\"],\"mid\":[\"二级编剧\",\"二级导演\",\"二级作曲\",\"二级演员\",\"二级演奏员\",\"二级指挥\",\"二级美术师\",\"二级舞美\"]},\"公证员\":{\"hight\":[\"一级公证员\"],\"mid\":[\"二级公证员\"]},\"律师\":{\"hight\":[\"一级律师\"],\"mid\":[\"二级律师\"]},\"船舶技术人员\":{\"mid\":[\"高级船长\",\"高级轮机长\",\"高级电机员\",\"高级报务员\"]},\"民用航空飞行技术人员\":{\"mid\":[\"一级飞行员\",\"一级领航员\",\"一级飞行通讯员\",\"一级飞行机械员\"]}}";

    /**
     * Returns the cached list instance itself. A caller that adds or removes items changes what
     * later calls and isInCategory see.
     */
    public static ArrayList<String> getSkillTypes() {
        if (skillList == null) {
            String[] items = skillNames.split(",");
            skillList = new ArrayList<>(Arrays.asList(items));
        }
        return  skillList;
    }

    /**
     * Same shape as getSkillTypes: one split on first use, then the same shared list instance on
     * every call.
     */
    public static ArrayList<String> getQualificationTypes() {
        if (qualificationList == null) {
            String[] items = qualificationNames.split(",");
            qualificationList = new ArrayList<>(Arrays.asList(items));
        }
        return  qualificationList;
    }

    public static TitleData getCurrentTitleData() {
        return currentTitleData;
    }

    /**
     * An empty category means no filter and returns true, even for an empty value, because it is
     * checked first. Matching is exact equality against whole entries: ("焊工", "技能类") is true
     * because "焊工" is its own entry, while ("电工", "技能类") is false because that entry reads
     * "机械设备修理人员-电工". Any other category label returns false.
     */
    public static boolean isInCategory(String value, String category) {
        if (TextUtils.isEmpty(category)) return true;
        if (TextUtils.isEmpty(value)) return false;
        switch (category) {
            case "专业技术类":
                return getQualificationTypes().contains(value);
            case "技能类":
                return getSkillTypes().contains(value);
            default:
                return false;
        }

    }

    /**
     * Parses the tree itself if needed. Calling it before the primary tier getters avoids their
     * null-map case for unknown categories.
     */
    public static boolean hasPrimaryCategory(String category) {
        if (titleTreeCache == null) {
            titleTreeCache = JSON.parseObject(titleJsonPrimary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return titleTreeCache.containsKey(category);
    }
    /**
     * Checks only that the category exists. For example, "工艺美术专业" is a key here, yet
     * getSecondaryHighTitles still returns null for it.
     */
    public static boolean hasSecondaryCategory(String category) {
        if (secondaryTitleTreeCache == null) {
            secondaryTitleTreeCache = JSON.parseObject(titleJsonSecondary, new TypeReference<Map<String, Map<String, List<String>>>>() {});
        }
        return secondaryTitleTreeCache.containsKey(category);
    }
    /**
     * Replaces the shared static value for all callers. The object is stored as passed, so later
     * changes to it show through getCurrentTitleData.
     */
    public static void setCurrentTitleData(TitleData currentTitleData) {
        IdentificationUtils.currentTitleData = currentTitleData;
    }


}
