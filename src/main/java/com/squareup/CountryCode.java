/*
 * Maps countries between their two-letter codes and ISO numeric codes for Wire encoding, with a
 * hasPayments flag on each. getValue() returns a constant's number, and fromValue turns a number
 * back into a constant through one switch, which the nested adapter uses when decoding.
 * parseCountryCode looks a constant up by its name instead, so the enum names must stay the
 * alpha-2 codes. Constants are declared in alphabetical order, and values() returns them in that
 * order.
 */
package com.squareup;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Countries by ISO 3166-1 alpha-2 code; each number is the ISO 3166-1 numeric code.
 */
public enum CountryCode implements WireEnum {
  /**
   * The numeric code drops the ISO code's leading zeros: 020 is stored as 20, and 20 is the number
   * written to the wire.
   */
  AD(20, false),

  AE(784, false),

  /**
   * fromValue(4) returns this constant; fromValue lists its cases by number, not in this
   * alphabetical order.
   */
  AF(4, false),

  AG(28, false),

  AI(660, false),

  AL(8, false),

  AM(51, false),

  AO(24, false),

  AQ(10, false),

  AR(32, false),

  AS(16, false),

  AT(40, false),

  /**
   * One of the eight constants made with hasPayments true: AU, CA, ES, FR, GB, IE, JP and US.
   */
  AU(36, true),

  AW(533, false),

  AX(248, false),

  AZ(31, false),

  BA(70, false),

  BB(52, false),

  BD(50, false),

  BE(56, false),

  BF(854, false),

  BG(100, false),

  BH(48, false),

  BI(108, false),

  BJ(204, false),

  BL(652, false),

  BM(60, false),

  BN(96, false),

  BO(68, false),

  BQ(535, false),

  BR(76, false),

  BS(44, false),

  BT(64, false),

  BV(74, false),

  BW(72, false),

  BY(112, false),

  BZ(84, false),

  /**
   * The flag is set once here and never changes at run time, since the field is final.
   */
  CA(124, true),

  CC(166, false),

  CD(180, false),

  CF(140, false),

  CG(178, false),

  CH(756, false),

  CI(384, false),

  CK(184, false),

  CL(152, false),

  CM(120, false),

  CN(156, false),

  CO(170, false),

  CR(188, false),

  CU(192, false),

  CV(132, false),

  CW(531, false),

  CX(162, false),

  CY(196, false),

  CZ(203, false),

  DE(276, false),

  DJ(262, false),

  DK(208, false),

  DM(212, false),

  DO(214, false),

  DZ(12, false),

  EC(218, false),

  EE(233, false),

  EG(818, false),

  EH(732, false),

  ER(232, false),

  ES(724, true),

  ET(231, false),

  FI(246, false),

  FJ(242, false),

  FK(238, false),

  FM(583, false),

  FO(234, false),

  FR(250, true),

  GA(266, false),

  GB(826, true),

  GD(308, false),

  GE(268, false),

  GF(254, false),

  GG(831, false),

  GH(288, false),

  GI(292, false),

  GL(304, false),

  GM(270, false),

  GN(324, false),

  GP(312, false),

  GQ(226, false),

  GR(300, false),

  GS(239, false),

  GT(320, false),

  GU(316, false),

  GW(624, false),

  GY(328, false),

  HK(344, false),

  HM(334, false),

  HN(340, false),

  HR(191, false),

  HT(332, false),

  HU(348, false),

  ID(360, false),

  IE(372, true),

  IL(376, false),

  IM(833, false),

  /**
   * parseCountryCode finds this constant from "in" only because it upper-cases with Locale.US, as
   * explained there.
   */
  IN(356, false),

  IO(86, false),

  IQ(368, false),

  IR(364, false),

  IS(352, false),

  IT(380, false),

  JE(832, false),

  JM(388, false),

  JO(400, false),

  JP(392, true),

  KE(404, false),

  KG(417, false),

  KH(116, false),

  KI(296, false),

  KM(174, false),

  KN(659, false),

  KP(408, false),

  KR(410, false),

  KW(414, false),

  KY(136, false),

  KZ(398, false),

  LA(418, false),

  LB(422, false),

  LC(662, false),

  LI(438, false),

  LK(144, false),

  LR(430, false),

  LS(426, false),

  LT(440, false),

  LU(442, false),

  LV(428, false),

  LY(434, false),

  MA(504, false),

  MC(492, false),

  MD(498, false),

  ME(499, false),

  MF(663, false),

  MG(450, false),

  MH(584, false),

  MK(807, false),

  ML(466, false),

  MM(104, false),

  MN(496, false),

  MO(446, false),

  MP(580, false),

  MQ(474, false),

  MR(478, false),

  MS(500, false),

  MT(470, false),

  MU(480, false),

  MV(462, false),

  MW(454, false),

  MX(484, false),

  MY(458, false),

  MZ(508, false),

  NA(516, false),

  NC(540, false),

  NE(562, false),

  NF(574, false),

  NG(566, false),

  NI(558, false),

  NL(528, false),

  NO(578, false),

  NP(524, false),

  NR(520, false),

  NU(570, false),

  NZ(554, false),

  OM(512, false),

  PA(591, false),

  PE(604, false),

  PF(258, false),

  PG(598, false),

  PH(608, false),

  PK(586, false),

  PL(616, false),

  PM(666, false),

  PN(612, false),

  PR(630, false),

  PS(275, false),

  PT(620, false),

  PW(585, false),

  PY(600, false),

  QA(634, false),

  RE(638, false),

  RO(642, false),

  RS(688, false),

  RU(643, false),

  RW(646, false),

  SA(682, false),

  SB(90, false),

  SC(690, false),

  SD(729, false),

  SE(752, false),

  SG(702, false),

  SH(654, false),

  SI(705, false),

  SJ(744, false),

  SK(703, false),

  SL(694, false),

  SM(674, false),

  SN(686, false),

  SO(706, false),

  SR(740, false),

  SS(728, false),

  ST(678, false),

  SV(222, false),

  SX(534, false),

  SY(760, false),

  SZ(748, false),

  TC(796, false),

  TD(148, false),

  TF(260, false),

  TG(768, false),

  TH(764, false),

  TJ(762, false),

  TK(772, false),

  TL(626, false),

  TM(795, false),

  TN(788, false),

  TO(776, false),

  TR(792, false),

  TT(780, false),

  TV(798, false),

  TW(158, false),

  TZ(834, false),

  UA(804, false),

  UG(800, false),

  UM(581, false),

  /**
   * fromValue(840) returns this constant, and getValue() on it returns 840.
   */
  US(840, true),

  UY(858, false),

  UZ(860, false),

  VA(336, false),

  VC(670, false),

  VE(862, false),

  VG(92, false),

  VI(850, false),

  VN(704, false),

  VU(548, false),

  WF(876, false),

  WS(882, false),

  YE(887, false),

  YT(175, false),

  ZA(710, false),

  ZM(894, false),

  /**
   * A new country needs both a constant in this list and a case with the same number in fromValue;
   * without the case, decoding that number yields null.
   */
  ZW(716, false);

  /**
   * Wire encodes and decodes CountryCode fields through this adapter: it writes getValue() and
   * reads back through fromValue.
   */
  public static final ProtoAdapter<CountryCode> ADAPTER = new ProtoAdapter_CountryCode();

  /**
   * The ISO numeric code; unlike hasPayments it is private and read only through getValue().
   */
  private final int value;

  /**
   * Whether merchants in this country can take payments.
   */
  public final boolean hasPayments;

  /**
   * Each constant passes its number and flag once, and both fields are final.
   */
  CountryCode(int value, boolean hasPayments) {
    this.value = value;
    this.hasPayments = hasPayments;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CountryCode fromValue(int value) {
    // Looks up by number, with one case per code. Numbers run from 4 to 894; any number without a
    // case, such as 0, a negative or 999, falls to default and returns null.
    switch (value) {
      // Cases are sorted by ascending number, and Java rejects two cases with the same number, so
      // no number can map to two countries.
      case 4: return AF;
      case 8: return AL;
      case 10: return AQ;
      case 12: return DZ;
      case 16: return AS;
      case 20: return AD;
      case 24: return AO;
      case 28: return AG;
      case 31: return AZ;
      case 32: return AR;
      case 36: return AU;
      case 40: return AT;
      case 44: return BS;
      case 48: return BH;
      case 50: return BD;
      case 51: return AM;
      case 52: return BB;
      case 56: return BE;
      case 60: return BM;
      case 64: return BT;
      case 68: return BO;
      case 70: return BA;
      case 72: return BW;
      case 74: return BV;
      case 76: return BR;
      case 84: return BZ;
      case 86: return IO;
      case 90: return SB;
      case 92: return VG;
      case 96: return BN;
      case 100: return BG;
      case 104: return MM;
      case 108: return BI;
      case 112: return BY;
      case 116: return KH;
      case 120: return CM;
      case 124: return CA;
      case 132: return CV;
      case 136: return KY;
      case 140: return CF;
      case 144: return LK;
      case 148: return TD;
      case 152: return CL;
      case 156: return CN;
      case 158: return TW;
      case 162: return CX;
      case 166: return CC;
      case 170: return CO;
      case 174: return KM;
      case 175: return YT;
      case 178: return CG;
      case 180: return CD;
      case 184: return CK;
      case 188: return CR;
      case 191: return HR;
      case 192: return CU;
      case 196: return CY;
      case 203: return CZ;
      case 204: return BJ;
      case 208: return DK;
      case 212: return DM;
      case 214: return DO;
      case 218: return EC;
      case 222: return SV;
      case 226: return GQ;
      case 231: return ET;
      case 232: return ER;
      case 233: return EE;
      case 234: return FO;
      case 238: return FK;
      case 239: return GS;
      case 242: return FJ;
      case 246: return FI;
      case 248: return AX;
      case 250: return FR;
      case 254: return GF;
      case 258: return PF;
      case 260: return TF;
      case 262: return DJ;
      case 266: return GA;
      case 268: return GE;
      case 270: return GM;
      case 275: return PS;
      case 276: return DE;
      case 288: return GH;
      case 292: return GI;
      case 296: return KI;
      case 300: return GR;
      case 304: return GL;
      case 308: return GD;
      case 312: return GP;
      case 316: return GU;
      case 320: return GT;
      case 324: return GN;
      case 328: return GY;
      case 332: return HT;
      case 334: return HM;
      case 336: return VA;
      case 340: return HN;
      case 344: return HK;
      case 348: return HU;
      case 352: return IS;
      case 356: return IN;
      case 360: return ID;
      case 364: return IR;
      case 368: return IQ;
      case 372: return IE;
      case 376: return IL;
      case 380: return IT;
      case 384: return CI;
      case 388: return JM;
      case 392: return JP;
      case 398: return KZ;
      case 400: return JO;
      case 404: return KE;
      case 408: return KP;
      case 410: return KR;
      case 414: return KW;
      case 417: return KG;
      case 418: return LA;
      case 422: return LB;
      case 426: return LS;
      case 428: return LV;
      case 430: return LR;
      case 434: return LY;
      case 438: return LI;
      case 440: return LT;
      case 442: return LU;
      case 446: return MO;
      case 450: return MG;
      case 454: return MW;
      case 458: return MY;
      case 462: return MV;
      case 466: return ML;
      case 470: return MT;
      case 474: return MQ;
      case 478: return MR;
      case 480: return MU;
      case 484: return MX;
      case 492: return MC;
      case 496: return MN;
      case 498: return MD;
      case 499: return ME;
      case 500: return MS;
      case 504: return MA;
      case 508: return MZ;
      case 512: return OM;
      case 516: return NA;
      case 520: return NR;
      case 524: return NP;
      case 528: return NL;
      case 531: return CW;
      case 533: return AW;
      case 534: return SX;
      case 535: return BQ;
      case 540: return NC;
      case 548: return VU;
      case 554: return NZ;
      case 558: return NI;
      case 562: return NE;
      case 566: return NG;
      case 570: return NU;
      case 574: return NF;
      case 578: return NO;
      case 580: return MP;
      case 581: return UM;
      case 583: return FM;
      case 584: return MH;
      case 585: return PW;
      case 586: return PK;
      case 591: return PA;
      case 598: return PG;
      case 600: return PY;
      case 604: return PE;
      case 608: return PH;
      case 612: return PN;
      case 616: return PL;
      case 620: return PT;
      case 624: return GW;
      case 626: return TL;
      case 630: return PR;
      case 634: return QA;
      case 638: return RE;
      case 642: return RO;
      case 643: return RU;
      case 646: return RW;
      case 652: return BL;
      case 654: return SH;
      case 659: return KN;
      case 660: return AI;
      case 662: return LC;
      case 663: return MF;
      case 666: return PM;
      case 670: return VC;
      case 674: return SM;
      case 678: return ST;
      case 682: return SA;
      case 686: return SN;
      case 688: return RS;
      case 690: return SC;
      case 694: return SL;
      case 702: return SG;
      case 703: return SK;
      case 704: return VN;
      case 705: return SI;
      case 706: return SO;
      case 710: return ZA;
      case 716: return ZW;
      case 724: return ES;
      case 728: return SS;
      case 729: return SD;
      case 732: return EH;
      case 740: return SR;
      case 744: return SJ;
      case 748: return SZ;
      case 752: return SE;
      case 756: return CH;
      case 760: return SY;
      case 762: return TJ;
      case 764: return TH;
      case 768: return TG;
      case 772: return TK;
      case 776: return TO;
      case 780: return TT;
      case 784: return AE;
      case 788: return TN;
      case 792: return TR;
      case 795: return TM;
      case 796: return TC;
      case 798: return TV;
      case 800: return UG;
      case 804: return UA;
      case 807: return MK;
      case 818: return EG;
      case 826: return GB;
      case 831: return GG;
      case 832: return JE;
      case 833: return IM;
      case 834: return TZ;
      // 840 gives US, the inverse of US's getValue().
      case 840: return US;
      case 850: return VI;
      case 854: return BF;
      case 858: return UY;
      case 860: return UZ;
      case 862: return VE;
      case 876: return WF;
      case 882: return WS;
      case 887: return YE;
      case 894: return ZM;
      // Reached by every number that is not listed, for example 1 or 999.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the number given at construction; Wire writes this number, not the name.
    return value;
  }

  /**
   * The country for an ISO 3166-1 alpha-2 code in either case ("us" or "US"), or null when the code
   * is null, blank or not one of these countries.
   */
  public static CountryCode parseCountryCode(String code) {
    // A null code returns null before trim could be called on it.
    if (code == null) return null;
    String name = code.trim().toUpperCase(java.util.Locale.US);
    // Scans every constant in declaration order and compares names exactly, so " gb " becomes "GB"
    // and matches GB, while a three-letter or numeric string matches no name.
    for (CountryCode countryCode : values()) {
      if (countryCode.name().equals(name)) return countryCode;
    }
    // Reached when no name matched, for example for "XX".
    return null;
  }

  /**
   * Adapter for proto2 fields of this enum, built on Wire's EnumAdapter.
   */
  private static final class ProtoAdapter_CountryCode extends EnumAdapter<CountryCode> {
    ProtoAdapter_CountryCode() {
      // Passes the enum class and proto2 syntax, with no identity value given.
      super(CountryCode.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CountryCode fromValue(int value) {
      // Delegates to the enum's own switch, so decoding and fromValue always agree; a number with
      // no case yields null here too.
      return CountryCode.fromValue(value);
    }
  }
}
