/*
 * Maps each CountryCode to a display-name string resource, a flag drawable and a calling code
 * looked up through libphonenumber. It also orders countries for pickers. CountryByNameComparator
 * puts countries with payments ahead of the rest, then sorts by localized name through a Collator,
 * or by two-letter code when no Resources are given. MerchantCountryAwareCountryByNameComparator
 * adds a first step that lifts the merchant's own country to the top. forCountryCode finds an
 * entry through a map built once from values(), with US used for a null code.
 */
package com.squareup.address

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.sdk.reader.api.R
import java.text.Collator
import shadow.com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Each country's name (a string resource), flag and international calling code. The resources
 * hold no flag of each country's own, so every country shows the same flag outline.
 */
enum class CountryFlagsAndNames(
  val countryCode: CountryCode,
  @StringRes val countryName: Int
) {
  /**
   * Each entry is named after its CountryCode and points at the string resource with the same
   * lowercase code. The order here is only the ordinal order returned by values(); pickers impose
   * their own order through the comparators below.
   */
  AD(CountryCode.AD, R.string.country_name_ad),
  AE(CountryCode.AE, R.string.country_name_ae),
  AF(CountryCode.AF, R.string.country_name_af),
  AG(CountryCode.AG, R.string.country_name_ag),
  AI(CountryCode.AI, R.string.country_name_ai),
  AL(CountryCode.AL, R.string.country_name_al),
  AM(CountryCode.AM, R.string.country_name_am),
  AO(CountryCode.AO, R.string.country_name_ao),
  AQ(CountryCode.AQ, R.string.country_name_aq),
  AR(CountryCode.AR, R.string.country_name_ar),
  AS(CountryCode.AS, R.string.country_name_as),
  AT(CountryCode.AT, R.string.country_name_at),
  AU(CountryCode.AU, R.string.country_name_au),
  AW(CountryCode.AW, R.string.country_name_aw),
  AX(CountryCode.AX, R.string.country_name_ax),
  AZ(CountryCode.AZ, R.string.country_name_az),
  BA(CountryCode.BA, R.string.country_name_ba),
  BB(CountryCode.BB, R.string.country_name_bb),
  BD(CountryCode.BD, R.string.country_name_bd),
  BE(CountryCode.BE, R.string.country_name_be),
  BF(CountryCode.BF, R.string.country_name_bf),
  BG(CountryCode.BG, R.string.country_name_bg),
  BH(CountryCode.BH, R.string.country_name_bh),
  BI(CountryCode.BI, R.string.country_name_bi),
  BJ(CountryCode.BJ, R.string.country_name_bj),
  BL(CountryCode.BL, R.string.country_name_bl),
  BM(CountryCode.BM, R.string.country_name_bm),
  BN(CountryCode.BN, R.string.country_name_bn),
  BO(CountryCode.BO, R.string.country_name_bo),
  BQ(CountryCode.BQ, R.string.country_name_bq),
  BR(CountryCode.BR, R.string.country_name_br),
  BS(CountryCode.BS, R.string.country_name_bs),
  BT(CountryCode.BT, R.string.country_name_bt),
  BV(CountryCode.BV, R.string.country_name_bv),
  BW(CountryCode.BW, R.string.country_name_bw),
  BY(CountryCode.BY, R.string.country_name_by),
  BZ(CountryCode.BZ, R.string.country_name_bz),
  /**
   * CA is one of the two countries for which StatePickerScreen loads a list of its own.
   */
  CA(CountryCode.CA, R.string.country_name_ca),
  CC(CountryCode.CC, R.string.country_name_cc),
  CD(CountryCode.CD, R.string.country_name_cd),
  CF(CountryCode.CF, R.string.country_name_cf),
  CG(CountryCode.CG, R.string.country_name_cg),
  CH(CountryCode.CH, R.string.country_name_ch),
  CI(CountryCode.CI, R.string.country_name_ci),
  CK(CountryCode.CK, R.string.country_name_ck),
  CL(CountryCode.CL, R.string.country_name_cl),
  CM(CountryCode.CM, R.string.country_name_cm),
  CN(CountryCode.CN, R.string.country_name_cn),
  CO(CountryCode.CO, R.string.country_name_co),
  CR(CountryCode.CR, R.string.country_name_cr),
  CU(CountryCode.CU, R.string.country_name_cu),
  CV(CountryCode.CV, R.string.country_name_cv),
  CW(CountryCode.CW, R.string.country_name_cw),
  CX(CountryCode.CX, R.string.country_name_cx),
  CY(CountryCode.CY, R.string.country_name_cy),
  CZ(CountryCode.CZ, R.string.country_name_cz),
  DE(CountryCode.DE, R.string.country_name_de),
  DJ(CountryCode.DJ, R.string.country_name_dj),
  DK(CountryCode.DK, R.string.country_name_dk),
  DM(CountryCode.DM, R.string.country_name_dm),
  DO(CountryCode.DO, R.string.country_name_do),
  DZ(CountryCode.DZ, R.string.country_name_dz),
  EC(CountryCode.EC, R.string.country_name_ec),
  EE(CountryCode.EE, R.string.country_name_ee),
  EG(CountryCode.EG, R.string.country_name_eg),
  EH(CountryCode.EH, R.string.country_name_eh),
  ER(CountryCode.ER, R.string.country_name_er),
  ES(CountryCode.ES, R.string.country_name_es),
  ET(CountryCode.ET, R.string.country_name_et),
  FI(CountryCode.FI, R.string.country_name_fi),
  FJ(CountryCode.FJ, R.string.country_name_fj),
  FK(CountryCode.FK, R.string.country_name_fk),
  FM(CountryCode.FM, R.string.country_name_fm),
  FO(CountryCode.FO, R.string.country_name_fo),
  FR(CountryCode.FR, R.string.country_name_fr),
  GA(CountryCode.GA, R.string.country_name_ga),
  GB(CountryCode.GB, R.string.country_name_gb),
  GD(CountryCode.GD, R.string.country_name_gd),
  GE(CountryCode.GE, R.string.country_name_ge),
  GF(CountryCode.GF, R.string.country_name_gf),
  GG(CountryCode.GG, R.string.country_name_gg),
  GH(CountryCode.GH, R.string.country_name_gh),
  GI(CountryCode.GI, R.string.country_name_gi),
  GL(CountryCode.GL, R.string.country_name_gl),
  GM(CountryCode.GM, R.string.country_name_gm),
  GN(CountryCode.GN, R.string.country_name_gn),
  GP(CountryCode.GP, R.string.country_name_gp),
  GQ(CountryCode.GQ, R.string.country_name_gq),
  GR(CountryCode.GR, R.string.country_name_gr),
  GS(CountryCode.GS, R.string.country_name_gs),
  GT(CountryCode.GT, R.string.country_name_gt),
  GU(CountryCode.GU, R.string.country_name_gu),
  GW(CountryCode.GW, R.string.country_name_gw),
  GY(CountryCode.GY, R.string.country_name_gy),
  HK(CountryCode.HK, R.string.country_name_hk),
  HM(CountryCode.HM, R.string.country_name_hm),
  HN(CountryCode.HN, R.string.country_name_hn),
  HR(CountryCode.HR, R.string.country_name_hr),
  HT(CountryCode.HT, R.string.country_name_ht),
  HU(CountryCode.HU, R.string.country_name_hu),
  ID(CountryCode.ID, R.string.country_name_id),
  /**
   * IE is the other country StatePickerScreen loads its own list for. Its names double as
   * abbreviations.
   */
  IE(CountryCode.IE, R.string.country_name_ie),
  IL(CountryCode.IL, R.string.country_name_il),
  IM(CountryCode.IM, R.string.country_name_im),
  IN(CountryCode.IN, R.string.country_name_in),
  IO(CountryCode.IO, R.string.country_name_io),
  IQ(CountryCode.IQ, R.string.country_name_iq),
  IR(CountryCode.IR, R.string.country_name_ir),
  IS(CountryCode.IS, R.string.country_name_is),
  IT(CountryCode.IT, R.string.country_name_it),
  JE(CountryCode.JE, R.string.country_name_je),
  JM(CountryCode.JM, R.string.country_name_jm),
  JO(CountryCode.JO, R.string.country_name_jo),
  JP(CountryCode.JP, R.string.country_name_jp),
  KE(CountryCode.KE, R.string.country_name_ke),
  KG(CountryCode.KG, R.string.country_name_kg),
  KH(CountryCode.KH, R.string.country_name_kh),
  KI(CountryCode.KI, R.string.country_name_ki),
  KM(CountryCode.KM, R.string.country_name_km),
  KN(CountryCode.KN, R.string.country_name_kn),
  KP(CountryCode.KP, R.string.country_name_kp),
  KR(CountryCode.KR, R.string.country_name_kr),
  KW(CountryCode.KW, R.string.country_name_kw),
  KY(CountryCode.KY, R.string.country_name_ky),
  KZ(CountryCode.KZ, R.string.country_name_kz),
  LA(CountryCode.LA, R.string.country_name_la),
  LB(CountryCode.LB, R.string.country_name_lb),
  LC(CountryCode.LC, R.string.country_name_lc),
  LI(CountryCode.LI, R.string.country_name_li),
  LK(CountryCode.LK, R.string.country_name_lk),
  LR(CountryCode.LR, R.string.country_name_lr),
  LS(CountryCode.LS, R.string.country_name_ls),
  LT(CountryCode.LT, R.string.country_name_lt),
  LU(CountryCode.LU, R.string.country_name_lu),
  LV(CountryCode.LV, R.string.country_name_lv),
  LY(CountryCode.LY, R.string.country_name_ly),
  MA(CountryCode.MA, R.string.country_name_ma),
  MC(CountryCode.MC, R.string.country_name_mc),
  MD(CountryCode.MD, R.string.country_name_md),
  ME(CountryCode.ME, R.string.country_name_me),
  MF(CountryCode.MF, R.string.country_name_mf),
  MG(CountryCode.MG, R.string.country_name_mg),
  MH(CountryCode.MH, R.string.country_name_mh),
  MK(CountryCode.MK, R.string.country_name_mk),
  ML(CountryCode.ML, R.string.country_name_ml),
  MM(CountryCode.MM, R.string.country_name_mm),
  MN(CountryCode.MN, R.string.country_name_mn),
  MO(CountryCode.MO, R.string.country_name_mo),
  MP(CountryCode.MP, R.string.country_name_mp),
  MQ(CountryCode.MQ, R.string.country_name_mq),
  MR(CountryCode.MR, R.string.country_name_mr),
  MS(CountryCode.MS, R.string.country_name_ms),
  MT(CountryCode.MT, R.string.country_name_mt),
  MU(CountryCode.MU, R.string.country_name_mu),
  MV(CountryCode.MV, R.string.country_name_mv),
  MW(CountryCode.MW, R.string.country_name_mw),
  MX(CountryCode.MX, R.string.country_name_mx),
  MY(CountryCode.MY, R.string.country_name_my),
  MZ(CountryCode.MZ, R.string.country_name_mz),
  NA(CountryCode.NA, R.string.country_name_na),
  NC(CountryCode.NC, R.string.country_name_nc),
  NE(CountryCode.NE, R.string.country_name_ne),
  NF(CountryCode.NF, R.string.country_name_nf),
  NG(CountryCode.NG, R.string.country_name_ng),
  NI(CountryCode.NI, R.string.country_name_ni),
  NL(CountryCode.NL, R.string.country_name_nl),
  NO(CountryCode.NO, R.string.country_name_no),
  NP(CountryCode.NP, R.string.country_name_np),
  NR(CountryCode.NR, R.string.country_name_nr),
  NU(CountryCode.NU, R.string.country_name_nu),
  NZ(CountryCode.NZ, R.string.country_name_nz),
  OM(CountryCode.OM, R.string.country_name_om),
  PA(CountryCode.PA, R.string.country_name_pa),
  PE(CountryCode.PE, R.string.country_name_pe),
  PF(CountryCode.PF, R.string.country_name_pf),
  PG(CountryCode.PG, R.string.country_name_pg),
  PH(CountryCode.PH, R.string.country_name_ph),
  PK(CountryCode.PK, R.string.country_name_pk),
  PL(CountryCode.PL, R.string.country_name_pl),
  PM(CountryCode.PM, R.string.country_name_pm),
  PN(CountryCode.PN, R.string.country_name_pn),
  PR(CountryCode.PR, R.string.country_name_pr),
  PS(CountryCode.PS, R.string.country_name_ps),
  PT(CountryCode.PT, R.string.country_name_pt),
  PW(CountryCode.PW, R.string.country_name_pw),
  PY(CountryCode.PY, R.string.country_name_py),
  QA(CountryCode.QA, R.string.country_name_qa),
  RE(CountryCode.RE, R.string.country_name_re),
  RO(CountryCode.RO, R.string.country_name_ro),
  RS(CountryCode.RS, R.string.country_name_rs),
  RU(CountryCode.RU, R.string.country_name_ru),
  RW(CountryCode.RW, R.string.country_name_rw),
  SA(CountryCode.SA, R.string.country_name_sa),
  SB(CountryCode.SB, R.string.country_name_sb),
  SC(CountryCode.SC, R.string.country_name_sc),
  SD(CountryCode.SD, R.string.country_name_sd),
  SE(CountryCode.SE, R.string.country_name_se),
  SG(CountryCode.SG, R.string.country_name_sg),
  SH(CountryCode.SH, R.string.country_name_sh),
  SI(CountryCode.SI, R.string.country_name_si),
  SJ(CountryCode.SJ, R.string.country_name_sj),
  SK(CountryCode.SK, R.string.country_name_sk),
  SL(CountryCode.SL, R.string.country_name_sl),
  SM(CountryCode.SM, R.string.country_name_sm),
  SN(CountryCode.SN, R.string.country_name_sn),
  SO(CountryCode.SO, R.string.country_name_so),
  SR(CountryCode.SR, R.string.country_name_sr),
  SS(CountryCode.SS, R.string.country_name_ss),
  ST(CountryCode.ST, R.string.country_name_st),
  SV(CountryCode.SV, R.string.country_name_sv),
  SX(CountryCode.SX, R.string.country_name_sx),
  SY(CountryCode.SY, R.string.country_name_sy),
  SZ(CountryCode.SZ, R.string.country_name_sz),
  TC(CountryCode.TC, R.string.country_name_tc),
  TD(CountryCode.TD, R.string.country_name_td),
  TF(CountryCode.TF, R.string.country_name_tf),
  TG(CountryCode.TG, R.string.country_name_tg),
  TH(CountryCode.TH, R.string.country_name_th),
  TJ(CountryCode.TJ, R.string.country_name_tj),
  TK(CountryCode.TK, R.string.country_name_tk),
  TL(CountryCode.TL, R.string.country_name_tl),
  TM(CountryCode.TM, R.string.country_name_tm),
  TN(CountryCode.TN, R.string.country_name_tn),
  TO(CountryCode.TO, R.string.country_name_to),
  TR(CountryCode.TR, R.string.country_name_tr),
  TT(CountryCode.TT, R.string.country_name_tt),
  TV(CountryCode.TV, R.string.country_name_tv),
  TW(CountryCode.TW, R.string.country_name_tw),
  TZ(CountryCode.TZ, R.string.country_name_tz),
  UA(CountryCode.UA, R.string.country_name_ua),
  UG(CountryCode.UG, R.string.country_name_ug),
  UM(CountryCode.UM, R.string.country_name_um),
  /**
   * US is the entry forCountryCode returns when it is given a null country.
   */
  US(CountryCode.US, R.string.country_name_us),
  UY(CountryCode.UY, R.string.country_name_uy),
  UZ(CountryCode.UZ, R.string.country_name_uz),
  VA(CountryCode.VA, R.string.country_name_va),
  VC(CountryCode.VC, R.string.country_name_vc),
  VE(CountryCode.VE, R.string.country_name_ve),
  VG(CountryCode.VG, R.string.country_name_vg),
  VI(CountryCode.VI, R.string.country_name_vi),
  VN(CountryCode.VN, R.string.country_name_vn),
  VU(CountryCode.VU, R.string.country_name_vu),
  WF(CountryCode.WF, R.string.country_name_wf),
  WS(CountryCode.WS, R.string.country_name_ws),
  YE(CountryCode.YE, R.string.country_name_ye),
  YT(CountryCode.YT, R.string.country_name_yt),
  ZA(CountryCode.ZA, R.string.country_name_za),
  ZM(CountryCode.ZM, R.string.country_name_zm),
  /**
   * The semicolon ends the constants. The properties, comparators and companion below are shared
   * by every entry.
   */
  ZW(CountryCode.ZW, R.string.country_name_zw);

  @DrawableRes val flagId: Int = R.drawable.country_flag_outline

  /** The international calling code, e.g. 1 for the US; 0 where there is none. */
  val phoneCode: Int
    get() = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode.name)

  /**
   * Countries with payments first, then by name in the device's language; by code when there are
   * no [resources] to read the names.
   */
  open class CountryByNameComparator(
    private val resources: Resources?
  ) : Comparator<CountryFlagsAndNames> {
    // Collator.getInstance() takes the default locale at the moment the comparator is built. Names
    // then compare by that locale's rules, such as placing an accented initial beside its plain
    // letter instead of after Z, as String.compareTo would.
    private val collator = Collator.getInstance()

    // The first step that differs decides: payments flag, then localized name, or code when
    // resources is null. A negative result puts a first.
    override fun compare(
      a: CountryFlagsAndNames,
      b: CountryFlagsAndNames
    ): Int {
      // If a has payments and b does not, the result is -1 whatever the names. So every country
      // with payments sorts ahead of every country without, and alphabetical order applies only
      // within each group.
      if (a.countryCode.hasPayments != b.countryCode.hasPayments) {
        return if (a.countryCode.hasPayments) -1 else 1
      }
      // With no resources, the fallback compares CountryCode constant names, so AD sorts before AE
      // and AE before US. Names are otherwise read from resources fresh on each call, with no
      // cache.
      val res = resources ?: return a.countryCode.name.compareTo(b.countryCode.name)
      // Two names the collator finds equal return 0, so a stable sort keeps those countries in
      // their previous order.
      return collator.compare(res.getString(a.countryName), res.getString(b.countryName))
    }
  }

  /** The merchant's own country first, then as [CountryByNameComparator]. */
  class MerchantCountryAwareCountryByNameComparator(
    resources: Resources,
    private val merchantCountryCode: CountryCode
  ) : CountryByNameComparator(resources) {
    /**
     * Runs before the parent's logic. If exactly one of a and b is the merchant country, that one
     * goes first, even ahead of a country with payments. When both or neither are, the parent
     * decides.
     */
    override fun compare(
      a: CountryFlagsAndNames,
      b: CountryFlagsAndNames
    ): Int {
      val aIsMerchants = a.countryCode == merchantCountryCode
      val bIsMerchants = b.countryCode == merchantCountryCode
      // With merchant CA, compare(CA, US) returns -1 and compare(US, CA) returns 1, whichever of
      // the two has payments.
      if (aIsMerchants != bIsMerchants) return if (aIsMerchants) -1 else 1
      // The parent uses the resources passed up through the constructor, which here are never
      // null, so names rather than codes decide ties.
      return super.compare(a, b)
    }
  }

  companion object {
    /**
     * Built once when the companion loads. Each CountryCode appears in exactly one entry above, so
     * no key is overwritten. getValue throws NoSuchElementException for a CountryCode with no
     * entry here, instead of returning null.
     */
    private val byCountryCode = values().associateBy { it.countryCode }

    /** The entry of [country]; a missing country is taken as the US, the default elsewhere too. */
    @JvmStatic fun forCountryCode(country: CountryCode?): CountryFlagsAndNames =
      byCountryCode.getValue(country ?: CountryCode.US)
  }
}
