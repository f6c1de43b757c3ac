package com.talrera.compose;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int s0_5 = 0x7f07024b;
        public static final int s1 = 0x7f07024d;
        public static final int s10 = 0x7f07024e;
        public static final int s100 = 0x7f070250;
        public static final int s101 = 0x7f070251;
        public static final int s102 = 0x7f070252;
        public static final int s103 = 0x7f070253;
        public static final int s104 = 0x7f070254;
        public static final int s105 = 0x7f070255;
        public static final int s106 = 0x7f070256;
        public static final int s107 = 0x7f070257;
        public static final int s108 = 0x7f070258;
        public static final int s109 = 0x7f070259;
        public static final int s10_5 = 0x7f07024f;
        public static final int s11 = 0x7f07025a;
        public static final int s110 = 0x7f07025c;
        public static final int s111 = 0x7f07025d;
        public static final int s112 = 0x7f07025e;
        public static final int s113 = 0x7f07025f;
        public static final int s114 = 0x7f070260;
        public static final int s115 = 0x7f070261;
        public static final int s116 = 0x7f070262;
        public static final int s117 = 0x7f070263;
        public static final int s118 = 0x7f070264;
        public static final int s119 = 0x7f070265;
        public static final int s11_5 = 0x7f07025b;
        public static final int s12 = 0x7f070266;
        public static final int s120 = 0x7f070267;
        public static final int s121 = 0x7f070268;
        public static final int s122 = 0x7f070269;
        public static final int s123 = 0x7f07026a;
        public static final int s124 = 0x7f07026b;
        public static final int s125 = 0x7f07026c;
        public static final int s126 = 0x7f07026d;
        public static final int s127 = 0x7f07026e;
        public static final int s128 = 0x7f07026f;
        public static final int s129 = 0x7f070270;
        public static final int s13 = 0x7f070271;
        public static final int s130 = 0x7f070273;
        public static final int s131 = 0x7f070274;
        public static final int s132 = 0x7f070275;
        public static final int s133 = 0x7f070276;
        public static final int s134 = 0x7f070277;
        public static final int s135 = 0x7f070278;
        public static final int s136 = 0x7f070279;
        public static final int s137 = 0x7f07027a;
        public static final int s138 = 0x7f07027b;
        public static final int s139 = 0x7f07027c;
        public static final int s13_5 = 0x7f070272;
        public static final int s14 = 0x7f07027d;
        public static final int s140 = 0x7f07027f;
        public static final int s141 = 0x7f070280;
        public static final int s142 = 0x7f070281;
        public static final int s143 = 0x7f070282;
        public static final int s144 = 0x7f070283;
        public static final int s145 = 0x7f070284;
        public static final int s146 = 0x7f070285;
        public static final int s147 = 0x7f070286;
        public static final int s148 = 0x7f070287;
        public static final int s149 = 0x7f070288;
        public static final int s14_5 = 0x7f07027e;
        public static final int s15 = 0x7f070289;
        public static final int s150 = 0x7f07028b;
        public static final int s151 = 0x7f07028c;
        public static final int s152 = 0x7f07028d;
        public static final int s153 = 0x7f07028e;
        public static final int s154 = 0x7f07028f;
        public static final int s155 = 0x7f070290;
        public static final int s156 = 0x7f070291;
        public static final int s157 = 0x7f070292;
        public static final int s158 = 0x7f070293;
        public static final int s159 = 0x7f070294;
        public static final int s15_5 = 0x7f07028a;
        public static final int s16 = 0x7f070295;
        public static final int s160 = 0x7f070296;
        public static final int s161 = 0x7f070297;
        public static final int s162 = 0x7f070298;
        public static final int s163 = 0x7f070299;
        public static final int s164 = 0x7f07029a;
        public static final int s165 = 0x7f07029b;
        public static final int s166 = 0x7f07029c;
        public static final int s167 = 0x7f07029d;
        public static final int s168 = 0x7f07029e;
        public static final int s169 = 0x7f07029f;
        public static final int s17 = 0x7f0702a0;
        public static final int s170 = 0x7f0702a2;
        public static final int s171 = 0x7f0702a3;
        public static final int s172 = 0x7f0702a4;
        public static final int s173 = 0x7f0702a5;
        public static final int s174 = 0x7f0702a6;
        public static final int s175 = 0x7f0702a7;
        public static final int s176 = 0x7f0702a8;
        public static final int s177 = 0x7f0702a9;
        public static final int s178 = 0x7f0702aa;
        public static final int s179 = 0x7f0702ab;
        public static final int s17_5 = 0x7f0702a1;
        public static final int s18 = 0x7f0702ac;
        public static final int s180 = 0x7f0702ae;
        public static final int s181 = 0x7f0702af;
        public static final int s182 = 0x7f0702b0;
        public static final int s183 = 0x7f0702b1;
        public static final int s184 = 0x7f0702b2;
        public static final int s185 = 0x7f0702b3;
        public static final int s186 = 0x7f0702b4;
        public static final int s187 = 0x7f0702b5;
        public static final int s188 = 0x7f0702b6;
        public static final int s189 = 0x7f0702b7;
        public static final int s18_5 = 0x7f0702ad;
        public static final int s19 = 0x7f0702b8;
        public static final int s190 = 0x7f0702ba;
        public static final int s191 = 0x7f0702bb;
        public static final int s192 = 0x7f0702bc;
        public static final int s193 = 0x7f0702bd;
        public static final int s194 = 0x7f0702be;
        public static final int s195 = 0x7f0702bf;
        public static final int s196 = 0x7f0702c0;
        public static final int s197 = 0x7f0702c1;
        public static final int s198 = 0x7f0702c2;
        public static final int s199 = 0x7f0702c3;
        public static final int s19_5 = 0x7f0702b9;
        public static final int s2 = 0x7f0702c5;
        public static final int s20 = 0x7f0702c6;
        public static final int s200 = 0x7f0702c7;
        public static final int s201 = 0x7f0702c8;
        public static final int s202 = 0x7f0702c9;
        public static final int s203 = 0x7f0702ca;
        public static final int s204 = 0x7f0702cb;
        public static final int s205 = 0x7f0702cc;
        public static final int s206 = 0x7f0702cd;
        public static final int s207 = 0x7f0702ce;
        public static final int s208 = 0x7f0702cf;
        public static final int s209 = 0x7f0702d0;
        public static final int s21 = 0x7f0702d1;
        public static final int s210 = 0x7f0702d3;
        public static final int s211 = 0x7f0702d4;
        public static final int s212 = 0x7f0702d5;
        public static final int s213 = 0x7f0702d6;
        public static final int s214 = 0x7f0702d7;
        public static final int s215 = 0x7f0702d8;
        public static final int s216 = 0x7f0702d9;
        public static final int s217 = 0x7f0702da;
        public static final int s218 = 0x7f0702db;
        public static final int s219 = 0x7f0702dc;
        public static final int s21_5 = 0x7f0702d2;
        public static final int s22 = 0x7f0702dd;
        public static final int s220 = 0x7f0702de;
        public static final int s221 = 0x7f0702df;
        public static final int s222 = 0x7f0702e0;
        public static final int s223 = 0x7f0702e1;
        public static final int s224 = 0x7f0702e2;
        public static final int s225 = 0x7f0702e3;
        public static final int s226 = 0x7f0702e4;
        public static final int s227 = 0x7f0702e5;
        public static final int s228 = 0x7f0702e6;
        public static final int s229 = 0x7f0702e7;
        public static final int s23 = 0x7f0702e8;
        public static final int s230 = 0x7f0702e9;
        public static final int s231 = 0x7f0702ea;
        public static final int s232 = 0x7f0702eb;
        public static final int s233 = 0x7f0702ec;
        public static final int s234 = 0x7f0702ed;
        public static final int s235 = 0x7f0702ee;
        public static final int s236 = 0x7f0702ef;
        public static final int s237 = 0x7f0702f0;
        public static final int s238 = 0x7f0702f1;
        public static final int s239 = 0x7f0702f2;
        public static final int s24 = 0x7f0702f3;
        public static final int s240 = 0x7f0702f4;
        public static final int s241 = 0x7f0702f5;
        public static final int s242 = 0x7f0702f6;
        public static final int s243 = 0x7f0702f7;
        public static final int s244 = 0x7f0702f8;
        public static final int s245 = 0x7f0702f9;
        public static final int s246 = 0x7f0702fa;
        public static final int s247 = 0x7f0702fb;
        public static final int s248 = 0x7f0702fc;
        public static final int s249 = 0x7f0702fd;
        public static final int s25 = 0x7f0702fe;
        public static final int s250 = 0x7f0702ff;
        public static final int s251 = 0x7f070300;
        public static final int s252 = 0x7f070301;
        public static final int s253 = 0x7f070302;
        public static final int s254 = 0x7f070303;
        public static final int s255 = 0x7f070304;
        public static final int s256 = 0x7f070305;
        public static final int s257 = 0x7f070306;
        public static final int s258 = 0x7f070307;
        public static final int s259 = 0x7f070308;
        public static final int s26 = 0x7f070309;
        public static final int s260 = 0x7f07030a;
        public static final int s261 = 0x7f07030b;
        public static final int s262 = 0x7f07030c;
        public static final int s263 = 0x7f07030d;
        public static final int s264 = 0x7f07030e;
        public static final int s265 = 0x7f07030f;
        public static final int s266 = 0x7f070310;
        public static final int s267 = 0x7f070311;
        public static final int s268 = 0x7f070312;
        public static final int s269 = 0x7f070313;
        public static final int s27 = 0x7f070314;
        public static final int s270 = 0x7f070316;
        public static final int s271 = 0x7f070317;
        public static final int s272 = 0x7f070318;
        public static final int s273 = 0x7f070319;
        public static final int s274 = 0x7f07031a;
        public static final int s275 = 0x7f07031b;
        public static final int s276 = 0x7f07031c;
        public static final int s277 = 0x7f07031d;
        public static final int s278 = 0x7f07031e;
        public static final int s279 = 0x7f07031f;
        public static final int s27_5 = 0x7f070315;
        public static final int s28 = 0x7f070320;
        public static final int s280 = 0x7f070321;
        public static final int s281 = 0x7f070322;
        public static final int s282 = 0x7f070323;
        public static final int s283 = 0x7f070324;
        public static final int s284 = 0x7f070325;
        public static final int s285 = 0x7f070326;
        public static final int s286 = 0x7f070327;
        public static final int s287 = 0x7f070328;
        public static final int s288 = 0x7f070329;
        public static final int s289 = 0x7f07032a;
        public static final int s29 = 0x7f07032b;
        public static final int s290 = 0x7f07032c;
        public static final int s291 = 0x7f07032d;
        public static final int s292 = 0x7f07032e;
        public static final int s293 = 0x7f07032f;
        public static final int s294 = 0x7f070330;
        public static final int s295 = 0x7f070331;
        public static final int s296 = 0x7f070332;
        public static final int s297 = 0x7f070333;
        public static final int s298 = 0x7f070334;
        public static final int s299 = 0x7f070335;
        public static final int s3 = 0x7f070337;
        public static final int s30 = 0x7f070338;
        public static final int s300 = 0x7f070339;
        public static final int s301 = 0x7f07033a;
        public static final int s302 = 0x7f07033b;
        public static final int s303 = 0x7f07033c;
        public static final int s304 = 0x7f07033d;
        public static final int s305 = 0x7f07033e;
        public static final int s306 = 0x7f07033f;
        public static final int s307 = 0x7f070340;
        public static final int s308 = 0x7f070341;
        public static final int s309 = 0x7f070342;
        public static final int s31 = 0x7f070343;
        public static final int s310 = 0x7f070344;
        public static final int s311 = 0x7f070345;
        public static final int s312 = 0x7f070346;
        public static final int s313 = 0x7f070347;
        public static final int s314 = 0x7f070348;
        public static final int s315 = 0x7f070349;
        public static final int s316 = 0x7f07034a;
        public static final int s317 = 0x7f07034b;
        public static final int s318 = 0x7f07034c;
        public static final int s319 = 0x7f07034d;
        public static final int s32 = 0x7f07034e;
        public static final int s320 = 0x7f07034f;
        public static final int s321 = 0x7f070350;
        public static final int s322 = 0x7f070351;
        public static final int s323 = 0x7f070352;
        public static final int s324 = 0x7f070353;
        public static final int s325 = 0x7f070354;
        public static final int s326 = 0x7f070355;
        public static final int s327 = 0x7f070356;
        public static final int s328 = 0x7f070357;
        public static final int s329 = 0x7f070358;
        public static final int s33 = 0x7f070359;
        public static final int s330 = 0x7f07035b;
        public static final int s331 = 0x7f07035c;
        public static final int s332 = 0x7f07035d;
        public static final int s333 = 0x7f07035e;
        public static final int s334 = 0x7f07035f;
        public static final int s335 = 0x7f070360;
        public static final int s336 = 0x7f070361;
        public static final int s337 = 0x7f070362;
        public static final int s338 = 0x7f070363;
        public static final int s339 = 0x7f070364;
        public static final int s33_5 = 0x7f07035a;
        public static final int s34 = 0x7f070365;
        public static final int s340 = 0x7f070366;
        public static final int s341 = 0x7f070367;
        public static final int s342 = 0x7f070368;
        public static final int s343 = 0x7f070369;
        public static final int s344 = 0x7f07036a;
        public static final int s345 = 0x7f07036b;
        public static final int s346 = 0x7f07036c;
        public static final int s347 = 0x7f07036d;
        public static final int s348 = 0x7f07036e;
        public static final int s349 = 0x7f07036f;
        public static final int s35 = 0x7f070370;
        public static final int s350 = 0x7f070372;
        public static final int s351 = 0x7f070373;
        public static final int s352 = 0x7f070374;
        public static final int s353 = 0x7f070375;
        public static final int s354 = 0x7f070376;
        public static final int s355 = 0x7f070377;
        public static final int s356 = 0x7f070378;
        public static final int s357 = 0x7f070379;
        public static final int s358 = 0x7f07037a;
        public static final int s359 = 0x7f07037b;
        public static final int s35_5 = 0x7f070371;
        public static final int s36 = 0x7f07037c;
        public static final int s360 = 0x7f07037d;
        public static final int s365 = 0x7f07037e;
        public static final int s37 = 0x7f07037f;
        public static final int s370 = 0x7f070380;
        public static final int s38 = 0x7f070381;
        public static final int s39 = 0x7f070382;
        public static final int s4 = 0x7f070384;
        public static final int s40 = 0x7f070385;
        public static final int s400 = 0x7f070386;
        public static final int s41 = 0x7f070387;
        public static final int s410 = 0x7f070388;
        public static final int s42 = 0x7f070389;
        public static final int s422 = 0x7f07038a;
        public static final int s43 = 0x7f07038b;
        public static final int s44 = 0x7f07038c;
        public static final int s45 = 0x7f07038d;
        public static final int s46 = 0x7f07038e;
        public static final int s47 = 0x7f07038f;
        public static final int s472 = 0x7f070390;
        public static final int s48 = 0x7f070391;
        public static final int s49 = 0x7f070392;
        public static final int s5 = 0x7f070394;
        public static final int s50 = 0x7f070396;
        public static final int s500 = 0x7f070397;
        public static final int s51 = 0x7f070398;
        public static final int s52 = 0x7f070399;
        public static final int s53 = 0x7f07039a;
        public static final int s54 = 0x7f07039b;
        public static final int s55 = 0x7f07039d;
        public static final int s56 = 0x7f07039e;
        public static final int s57 = 0x7f07039f;
        public static final int s58 = 0x7f0703a0;
        public static final int s59 = 0x7f0703a1;
        public static final int s5_5 = 0x7f070395;
        public static final int s6 = 0x7f0703a2;
        public static final int s60 = 0x7f0703a4;
        public static final int s600 = 0x7f0703a5;
        public static final int s61 = 0x7f0703a6;
        public static final int s62 = 0x7f0703a7;
        public static final int s63 = 0x7f0703a8;
        public static final int s64 = 0x7f0703a9;
        public static final int s640 = 0x7f0703aa;
        public static final int s65 = 0x7f0703ab;
        public static final int s66 = 0x7f0703ac;
        public static final int s67 = 0x7f0703ad;
        public static final int s68 = 0x7f0703ae;
        public static final int s69 = 0x7f0703af;
        public static final int s7 = 0x7f0703b0;
        public static final int s70 = 0x7f0703b2;
        public static final int s71 = 0x7f0703b3;
        public static final int s72 = 0x7f0703b4;
        public static final int s720 = 0x7f0703b5;
        public static final int s73 = 0x7f0703b6;
        public static final int s74 = 0x7f0703b7;
        public static final int s75 = 0x7f0703b8;
        public static final int s76 = 0x7f0703b9;
        public static final int s77 = 0x7f0703ba;
        public static final int s78 = 0x7f0703bb;
        public static final int s79 = 0x7f0703bc;
        public static final int s7_5 = 0x7f0703b1;
        public static final int s8 = 0x7f0703bd;
        public static final int s80 = 0x7f0703bf;
        public static final int s81 = 0x7f0703c0;
        public static final int s82 = 0x7f0703c1;
        public static final int s83 = 0x7f0703c2;
        public static final int s84 = 0x7f0703c3;
        public static final int s85 = 0x7f0703c4;
        public static final int s86 = 0x7f0703c5;
        public static final int s87 = 0x7f0703c6;
        public static final int s88 = 0x7f0703c7;
        public static final int s89 = 0x7f0703c8;
        public static final int s8_5 = 0x7f0703be;
        public static final int s9 = 0x7f0703c9;
        public static final int s90 = 0x7f0703ca;
        public static final int s91 = 0x7f0703cb;
        public static final int s92 = 0x7f0703cc;
        public static final int s93 = 0x7f0703cd;
        public static final int s94 = 0x7f0703ce;
        public static final int s95 = 0x7f0703cf;
        public static final int s96 = 0x7f0703d0;
        public static final int s97 = 0x7f0703d1;
        public static final int s98 = 0x7f0703d2;
        public static final int s99 = 0x7f0703d3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int shape_toast = 0x7f0801f5;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_toast = 0x7f09058f;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_toast_view = 0x7f0c00c8;
        public static final int empty_view = 0x7f0c00d2;

        private layout() {
        }
    }

    public static final class string {
        public static final int check_ordering = 0x7f11009e;
        public static final int http_data_explain_error = 0x7f110214;
        public static final int http_network_error = 0x7f110215;
        public static final int http_request_cancel = 0x7f110216;
        public static final int http_request_error = 0x7f110217;
        public static final int http_response_error = 0x7f110218;
        public static final int http_response_md5_error = 0x7f110219;
        public static final int http_response_null_body = 0x7f11021a;
        public static final int http_server_error = 0x7f11021b;
        public static final int http_server_out_time = 0x7f11021c;
        public static final int http_token_error = 0x7f11021d;
        public static final int http_unknown_error = 0x7f11021e;
        public static final int im_network_error1 = 0x7f110223;
        public static final int im_network_error2 = 0x7f110224;
        public static final int payment_exception = 0x7f1102db;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogStyle = 0x7f120134;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 0x7f140001;

        private xml() {
        }
    }
}
