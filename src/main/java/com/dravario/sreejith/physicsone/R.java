package com.dravario.sreejith.physicsone;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 0x7f05002b; /* 0x7f05002b */
        public static int colorPrimary = 0x7f05002c; /* 0x7f05002c */
        public static int colorPrimaryDark = 0x7f05002d; /* 0x7f05002d */
        public static int ic_launcher_background = 0x7f050043; /* 0x7f050043 */
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 0x7f060051; /* 0x7f060051 */
        public static int activity_vertical_margin = 0x7f060052; /* 0x7f060052 */
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button_physics_two_rounded = 0x7f070058; /* 0x7f070058 */
        public static int button_rounded = 0x7f070059; /* 0x7f070059 */
        public static int chapter_rounded = 0x7f07005a; /* 0x7f07005a */
        public static int ic_launcher_background = 0x7f070076; /* 0x7f070076 */
        public static int ic_launcher_foreground = 0x7f070077; /* 0x7f070077 */
        public static int privacy_button_rounded = 0x7f070085; /* 0x7f070085 */
        public static int speakbutton_rounded = 0x7f070086; /* 0x7f070086 */
        public static int stopbutton_rounded = 0x7f070087; /* 0x7f070087 */
    }

    public static final class id {
        private id() {
        }

        public static int action_settings = 0x7f080037; /* 0x7f080037 */
        public static int adView = 0x7f08003b; /* 0x7f08003b */
        public static int atommoleculesbutton = 0x7f080042; /* 0x7f080042 */
        public static int atommoleculesreadtwo = 0x7f080043; /* 0x7f080043 */
        public static int atommoleculesstoptwo = 0x7f080044; /* 0x7f080044 */
        public static int atommoleculestext = 0x7f080045; /* 0x7f080045 */
        public static int atommoleculestexttwo = 0x7f080046; /* 0x7f080046 */
        public static int atomnucleusread = 0x7f080047; /* 0x7f080047 */
        public static int atomnucleusstop = 0x7f080048; /* 0x7f080048 */
        public static int chapterstextview = 0x7f08004f; /* 0x7f08004f */
        public static int circularmotionbutton = 0x7f080053; /* 0x7f080053 */
        public static int circularmotiontextviewnew = 0x7f080054; /* 0x7f080054 */
        public static int circularmotiontextviewsecond = 0x7f080055; /* 0x7f080055 */
        public static int currentelectricitybutton = 0x7f080059; /* 0x7f080059 */
        public static int currentelectricitytext = 0x7f08005a; /* 0x7f08005a */
        public static int currentlectricityread = 0x7f08005b; /* 0x7f08005b */
        public static int currentlectricityreadtwo = 0x7f08005c; /* 0x7f08005c */
        public static int currentlectricitystop = 0x7f08005d; /* 0x7f08005d */
        public static int currentlectricitystoptwo = 0x7f08005e; /* 0x7f08005e */
        public static int currentlectricitytexttwo = 0x7f08005f; /* 0x7f08005f */
        public static int elasticitybutton = 0x7f080069; /* 0x7f080069 */
        public static int elasticityread = 0x7f08006a; /* 0x7f08006a */
        public static int elasticityreadtwo = 0x7f08006b; /* 0x7f08006b */
        public static int elasticitystop = 0x7f08006c; /* 0x7f08006c */
        public static int elasticitystoptwo = 0x7f08006d; /* 0x7f08006d */
        public static int elasticitytext = 0x7f08006e; /* 0x7f08006e */
        public static int elasticitytexttwo = 0x7f08006f; /* 0x7f08006f */
        public static int electromagneticinductionbutton = 0x7f080070; /* 0x7f080070 */
        public static int electromagneticinductionread = 0x7f080071; /* 0x7f080071 */
        public static int electromagneticinductionreadtwo = 0x7f080072; /* 0x7f080072 */
        public static int electromagneticinductionstop = 0x7f080073; /* 0x7f080073 */
        public static int electromagneticinductionstoptwo = 0x7f080074; /* 0x7f080074 */
        public static int electromagneticinductiontext = 0x7f080075; /* 0x7f080075 */
        public static int electromagneticinductiontexttwo = 0x7f080076; /* 0x7f080076 */
        public static int electronsphotonsbutton = 0x7f080077; /* 0x7f080077 */
        public static int electronsphotonsread = 0x7f080078; /* 0x7f080078 */
        public static int electronsphotonsreadtwo = 0x7f080079; /* 0x7f080079 */
        public static int electronsphotonsstop = 0x7f08007a; /* 0x7f08007a */
        public static int electronsphotonsstoptwo = 0x7f08007b; /* 0x7f08007b */
        public static int electronsphotonstext = 0x7f08007c; /* 0x7f08007c */
        public static int electronsphotonstexttwo = 0x7f08007d; /* 0x7f08007d */
        public static int electrostaticsbutton = 0x7f08007e; /* 0x7f08007e */
        public static int electrostaticsread = 0x7f08007f; /* 0x7f08007f */
        public static int electrostaticsreadtwo = 0x7f080080; /* 0x7f080080 */
        public static int electrostaticsstop = 0x7f080081; /* 0x7f080081 */
        public static int electrostaticsstoptwo = 0x7f080082; /* 0x7f080082 */
        public static int electrostaticstext = 0x7f080083; /* 0x7f080083 */
        public static int electrostaticstexttwo = 0x7f080084; /* 0x7f080084 */
        public static int frameNativeAd = 0x7f08008a; /* 0x7f08008a */
        public static int gravitationbutton = 0x7f08008b; /* 0x7f08008b */
        public static int gravitationread = 0x7f08008c; /* 0x7f08008c */
        public static int gravitationstop = 0x7f08008d; /* 0x7f08008d */
        public static int gravitationtext = 0x7f08008e; /* 0x7f08008e */
        public static int interferencelightbutton = 0x7f080099; /* 0x7f080099 */
        public static int interferenceoflightread = 0x7f08009a; /* 0x7f08009a */
        public static int interferenceoflightreadtwo = 0x7f08009b; /* 0x7f08009b */
        public static int interferenceoflightstop = 0x7f08009c; /* 0x7f08009c */
        public static int interferenceoflightstoptwo = 0x7f08009d; /* 0x7f08009d */
        public static int interferenceoflighttext = 0x7f08009e; /* 0x7f08009e */
        public static int interferenceoflighttexttwo = 0x7f08009f; /* 0x7f08009f */
        public static int kineticread = 0x7f0800a1; /* 0x7f0800a1 */
        public static int kineticreadtwo = 0x7f0800a2; /* 0x7f0800a2 */
        public static int kineticstop = 0x7f0800a3; /* 0x7f0800a3 */
        public static int kineticstoptwo = 0x7f0800a4; /* 0x7f0800a4 */
        public static int kinetictext = 0x7f0800a5; /* 0x7f0800a5 */
        public static int kinetictexttwo = 0x7f0800a6; /* 0x7f0800a6 */
        public static int kineticthoerybutton = 0x7f0800a7; /* 0x7f0800a7 */
        public static int magneticelectricitybutton = 0x7f0800ad; /* 0x7f0800ad */
        public static int magneticelectricread = 0x7f0800ae; /* 0x7f0800ae */
        public static int magneticelectricstop = 0x7f0800af; /* 0x7f0800af */
        public static int magneticelectrictext = 0x7f0800b0; /* 0x7f0800b0 */
        public static int magneticelectrictworead = 0x7f0800b1; /* 0x7f0800b1 */
        public static int magneticelectrictwostop = 0x7f0800b2; /* 0x7f0800b2 */
        public static int magneticelectrictwotext = 0x7f0800b3; /* 0x7f0800b3 */
        public static int magnetismbutton = 0x7f0800b4; /* 0x7f0800b4 */
        public static int magnetismread = 0x7f0800b5; /* 0x7f0800b5 */
        public static int magnetismreadtwo = 0x7f0800b6; /* 0x7f0800b6 */
        public static int magnetismstop = 0x7f0800b7; /* 0x7f0800b7 */
        public static int magnetismstoptwo = 0x7f0800b8; /* 0x7f0800b8 */
        public static int magnetismtext = 0x7f0800b9; /* 0x7f0800b9 */
        public static int magnetismtexttwo = 0x7f0800ba; /* 0x7f0800ba */
        public static int motionread = 0x7f0800bd; /* 0x7f0800bd */
        public static int motionreadsecond = 0x7f0800be; /* 0x7f0800be */
        public static int motionstop = 0x7f0800bf; /* 0x7f0800bf */
        public static int motionstopsecond = 0x7f0800c0; /* 0x7f0800c0 */
        public static int oscillationbutton = 0x7f0800ca; /* 0x7f0800ca */
        public static int oscillationread = 0x7f0800cb; /* 0x7f0800cb */
        public static int oscillationstop = 0x7f0800cc; /* 0x7f0800cc */
        public static int oscillationtext = 0x7f0800cd; /* 0x7f0800cd */
        public static int physicstwotextview = 0x7f0800cf; /* 0x7f0800cf */
        public static int privacypolicybutton = 0x7f0800d0; /* 0x7f0800d0 */
        public static int radiationbutton = 0x7f0800d3; /* 0x7f0800d3 */
        public static int radiationread = 0x7f0800d4; /* 0x7f0800d4 */
        public static int radiationreadtwo = 0x7f0800d5; /* 0x7f0800d5 */
        public static int radiationstop = 0x7f0800d6; /* 0x7f0800d6 */
        public static int radiationstoptwo = 0x7f0800d7; /* 0x7f0800d7 */
        public static int radiationtext = 0x7f0800d8; /* 0x7f0800d8 */
        public static int radiationtexttwo = 0x7f0800d9; /* 0x7f0800d9 */
        public static int rotationalmotionbutton = 0x7f0800de; /* 0x7f0800de */
        public static int rotationalread = 0x7f0800df; /* 0x7f0800df */
        public static int rotationalstop = 0x7f0800e0; /* 0x7f0800e0 */
        public static int rotationaltext = 0x7f0800e1; /* 0x7f0800e1 */
        public static int semiconductorread = 0x7f0800f1; /* 0x7f0800f1 */
        public static int semiconductorsbutton = 0x7f0800f2; /* 0x7f0800f2 */
        public static int semiconductorsreadtwo = 0x7f0800f3; /* 0x7f0800f3 */
        public static int semiconductorsstoptwo = 0x7f0800f4; /* 0x7f0800f4 */
        public static int semiconductorstext = 0x7f0800f5; /* 0x7f0800f5 */
        public static int semiconductorstexttwo = 0x7f0800f6; /* 0x7f0800f6 */
        public static int semiconductorstop = 0x7f0800f7; /* 0x7f0800f7 */
        public static int stationarywavesbutton = 0x7f080103; /* 0x7f080103 */
        public static int stationarywavesread = 0x7f080104; /* 0x7f080104 */
        public static int stationarywavesreadtwo = 0x7f080105; /* 0x7f080105 */
        public static int stationarywavesstop = 0x7f080106; /* 0x7f080106 */
        public static int stationarywavesstoptwo = 0x7f080107; /* 0x7f080107 */
        public static int stationarywavestext = 0x7f080108; /* 0x7f080108 */
        public static int stationarywavestexttwo = 0x7f080109; /* 0x7f080109 */
        public static int surfacetensionread = 0x7f08010c; /* 0x7f08010c */
        public static int surfacetensionstop = 0x7f08010d; /* 0x7f08010d */
        public static int surfacetensiontext = 0x7f08010e; /* 0x7f08010e */
        public static int surfcetensionbutton = 0x7f08010f; /* 0x7f08010f */
        public static int wavemotionbutton = 0x7f080131; /* 0x7f080131 */
        public static int wavemotionread = 0x7f080132; /* 0x7f080132 */
        public static int wavemotionreadtwo = 0x7f080133; /* 0x7f080133 */
        public static int wavemotionstop = 0x7f080134; /* 0x7f080134 */
        public static int wavemotionstoptwo = 0x7f080135; /* 0x7f080135 */
        public static int wavemotiontext = 0x7f080136; /* 0x7f080136 */
        public static int wavemotiontexttwo = 0x7f080137; /* 0x7f080137 */
        public static int wavetheorylightbutton = 0x7f080138; /* 0x7f080138 */
        public static int wavetheoryoflightread = 0x7f080139; /* 0x7f080139 */
        public static int wavetheoryoflightreadtwo = 0x7f08013a; /* 0x7f08013a */
        public static int wavetheoryoflightstop = 0x7f08013b; /* 0x7f08013b */
        public static int wavetheoryoflightstoptwo = 0x7f08013c; /* 0x7f08013c */
        public static int wavetheoryoflighttext = 0x7f08013d; /* 0x7f08013d */
        public static int wavetheoryoflighttexttwo = 0x7f08013e; /* 0x7f08013e */
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_atomsmolecules = 0x7f0b001c; /* 0x7f0b001c */
        public static int activity_circularmotion = 0x7f0b001d; /* 0x7f0b001d */
        public static int activity_currentelectricity = 0x7f0b001e; /* 0x7f0b001e */
        public static int activity_elasticity = 0x7f0b001f; /* 0x7f0b001f */
        public static int activity_electromagneticinduction = 0x7f0b0020; /* 0x7f0b0020 */
        public static int activity_electronsphotons = 0x7f0b0021; /* 0x7f0b0021 */
        public static int activity_electrostatics = 0x7f0b0022; /* 0x7f0b0022 */
        public static int activity_gravitation = 0x7f0b0023; /* 0x7f0b0023 */
        public static int activity_interferenceoflight = 0x7f0b0024; /* 0x7f0b0024 */
        public static int activity_kineticradiation = 0x7f0b0025; /* 0x7f0b0025 */
        public static int activity_magneticelectric = 0x7f0b0026; /* 0x7f0b0026 */
        public static int activity_magnetism = 0x7f0b0027; /* 0x7f0b0027 */
        public static int activity_main = 0x7f0b0028; /* 0x7f0b0028 */
        public static int activity_oscillations = 0x7f0b0029; /* 0x7f0b0029 */
        public static int activity_radiation = 0x7f0b002a; /* 0x7f0b002a */
        public static int activity_rotationalmotion = 0x7f0b002b; /* 0x7f0b002b */
        public static int activity_semiconductors = 0x7f0b002c; /* 0x7f0b002c */
        public static int activity_stationarywaves = 0x7f0b002d; /* 0x7f0b002d */
        public static int activity_surfacetension = 0x7f0b002e; /* 0x7f0b002e */
        public static int activity_wavemotion = 0x7f0b002f; /* 0x7f0b002f */
        public static int activity_wavetheorylight = 0x7f0b0030; /* 0x7f0b0030 */
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_atomsmolecules = 0x7f0c0000; /* 0x7f0c0000 */
        public static int menu_circularmotion = 0x7f0c0001; /* 0x7f0c0001 */
        public static int menu_currentelectricity = 0x7f0c0002; /* 0x7f0c0002 */
        public static int menu_elasticity = 0x7f0c0003; /* 0x7f0c0003 */
        public static int menu_electromagneticinduction = 0x7f0c0004; /* 0x7f0c0004 */
        public static int menu_electronsphotons = 0x7f0c0005; /* 0x7f0c0005 */
        public static int menu_electrostatics = 0x7f0c0006; /* 0x7f0c0006 */
        public static int menu_gravitation = 0x7f0c0007; /* 0x7f0c0007 */
        public static int menu_interferenceoflight = 0x7f0c0008; /* 0x7f0c0008 */
        public static int menu_kineticradiation = 0x7f0c0009; /* 0x7f0c0009 */
        public static int menu_magneticelectric = 0x7f0c000a; /* 0x7f0c000a */
        public static int menu_magnetism = 0x7f0c000b; /* 0x7f0c000b */
        public static int menu_main = 0x7f0c000c; /* 0x7f0c000c */
        public static int menu_oscillations = 0x7f0c000d; /* 0x7f0c000d */
        public static int menu_radiation = 0x7f0c000e; /* 0x7f0c000e */
        public static int menu_rotationalmotion = 0x7f0c000f; /* 0x7f0c000f */
        public static int menu_semiconductors = 0x7f0c0010; /* 0x7f0c0010 */
        public static int menu_stationarywaves = 0x7f0c0011; /* 0x7f0c0011 */
        public static int menu_surfacetension = 0x7f0c0012; /* 0x7f0c0012 */
        public static int menu_wavemotion = 0x7f0c0013; /* 0x7f0c0013 */
        public static int menu_wavetheorylight = 0x7f0c0014; /* 0x7f0c0014 */
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000; /* 0x7f0d0000 */
        public static int ic_launcher_background = 0x7f0d0001; /* 0x7f0d0001 */
        public static int ic_launcher_foreground = 0x7f0d0002; /* 0x7f0d0002 */
        public static int ic_launcher_round = 0x7f0d0003; /* 0x7f0d0003 */
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 0x7f0f001c; /* 0x7f0f001c */
        public static int ad_attribution = 0x7f0f001d; /* 0x7f0f001d */
        public static int app_name = 0x7f0f001f; /* 0x7f0f001f */
        public static int atommoleculebuttondata = 0x7f0f0020; /* 0x7f0f0020 */
        public static int atommoleculestextdataone = 0x7f0f0021; /* 0x7f0f0021 */
        public static int atomreaddatatwo = 0x7f0f0022; /* 0x7f0f0022 */
        public static int atomreadone = 0x7f0f0023; /* 0x7f0f0023 */
        public static int atomstopdataone = 0x7f0f0024; /* 0x7f0f0024 */
        public static int atomstopdatatwo = 0x7f0f0025; /* 0x7f0f0025 */
        public static int atomtextdatatwo = 0x7f0f0026; /* 0x7f0f0026 */
        public static int chaptersdata = 0x7f0f002e; /* 0x7f0f002e */
        public static int circularmotionbuttondata = 0x7f0f002f; /* 0x7f0f002f */
        public static int circularmotiondataone = 0x7f0f0030; /* 0x7f0f0030 */
        public static int circularmotioninfotwo = 0x7f0f0031; /* 0x7f0f0031 */
        public static int circularmotionread = 0x7f0f0032; /* 0x7f0f0032 */
        public static int circularmotionreaddata = 0x7f0f0033; /* 0x7f0f0033 */
        public static int circularmotionstop = 0x7f0f0034; /* 0x7f0f0034 */
        public static int circularmotionstopdata = 0x7f0f0035; /* 0x7f0f0035 */
        public static int currentelectricitybuttondata = 0x7f0f0048; /* 0x7f0f0048 */
        public static int currentelectricitytextdataone = 0x7f0f0049; /* 0x7f0f0049 */
        public static int elasticitybuttondata = 0x7f0f004a; /* 0x7f0f004a */
        public static int elasticityinfoone = 0x7f0f004b; /* 0x7f0f004b */
        public static int elasticityinfotwo = 0x7f0f004c; /* 0x7f0f004c */
        public static int elasticityread = 0x7f0f004d; /* 0x7f0f004d */
        public static int elasticitystop = 0x7f0f004e; /* 0x7f0f004e */
        public static int electricityreaddataone = 0x7f0f004f; /* 0x7f0f004f */
        public static int electricityreaddatatwo = 0x7f0f0050; /* 0x7f0f0050 */
        public static int electricitystopdataone = 0x7f0f0051; /* 0x7f0f0051 */
        public static int electricitystopdatatwo = 0x7f0f0052; /* 0x7f0f0052 */
        public static int electricitytextdatatwo = 0x7f0f0053; /* 0x7f0f0053 */
        public static int electromagneticinductionbuttondata = 0x7f0f0054; /* 0x7f0f0054 */
        public static int electronphotonsbuttondata = 0x7f0f0055; /* 0x7f0f0055 */
        public static int electronphotonsreaddataone = 0x7f0f0056; /* 0x7f0f0056 */
        public static int electronphotonsreaddatatwo = 0x7f0f0057; /* 0x7f0f0057 */
        public static int electronphotonsstopdataone = 0x7f0f0058; /* 0x7f0f0058 */
        public static int electronphotonsstopdatatwo = 0x7f0f0059; /* 0x7f0f0059 */
        public static int electronphotontextdatatwo = 0x7f0f005a; /* 0x7f0f005a */
        public static int electronsphotonstextdataone = 0x7f0f005b; /* 0x7f0f005b */
        public static int electrostaticsbuttondata = 0x7f0f005c; /* 0x7f0f005c */
        public static int electrostaticsreaddataone = 0x7f0f005d; /* 0x7f0f005d */
        public static int electrostaticsstopdataone = 0x7f0f005e; /* 0x7f0f005e */
        public static int electrostaticstextdataone = 0x7f0f005f; /* 0x7f0f005f */
        public static int electrostatiticsreaddatatwo = 0x7f0f0060; /* 0x7f0f0060 */
        public static int electrostatiticsstopdatatwo = 0x7f0f0061; /* 0x7f0f0061 */
        public static int electrostatiticstextdatatwo = 0x7f0f0062; /* 0x7f0f0062 */
        public static int gravitationbuttondata = 0x7f0f0063; /* 0x7f0f0063 */
        public static int gravitationinfo = 0x7f0f0064; /* 0x7f0f0064 */
        public static int gravitationread = 0x7f0f0065; /* 0x7f0f0065 */
        public static int gravitationstop = 0x7f0f0066; /* 0x7f0f0066 */
        public static int hello_world = 0x7f0f0067; /* 0x7f0f0067 */
        public static int inductionreaddataone = 0x7f0f0068; /* 0x7f0f0068 */
        public static int inductionreaddatatwo = 0x7f0f0069; /* 0x7f0f0069 */
        public static int inductionstopdataone = 0x7f0f006a; /* 0x7f0f006a */
        public static int inductionstopdatatwo = 0x7f0f006b; /* 0x7f0f006b */
        public static int inductiontextdataone = 0x7f0f006c; /* 0x7f0f006c */
        public static int inductiontextdatatwo = 0x7f0f006d; /* 0x7f0f006d */
        public static int interferencelightbuttondata = 0x7f0f006e; /* 0x7f0f006e */
        public static int interferencelightreaddataone = 0x7f0f006f; /* 0x7f0f006f */
        public static int interferencelightreaddatatwo = 0x7f0f0070; /* 0x7f0f0070 */
        public static int interferencelightstopdataone = 0x7f0f0071; /* 0x7f0f0071 */
        public static int interferencelighttextdataone = 0x7f0f0072; /* 0x7f0f0072 */
        public static int interferencelighttextdatatwo = 0x7f0f0073; /* 0x7f0f0073 */
        public static int interferencestopdatatwo = 0x7f0f0074; /* 0x7f0f0074 */
        public static int kineticdata = 0x7f0f0075; /* 0x7f0f0075 */
        public static int kineticinfoone = 0x7f0f0076; /* 0x7f0f0076 */
        public static int kineticinfotwo = 0x7f0f0077; /* 0x7f0f0077 */
        public static int kineticradiationbuttondata = 0x7f0f0078; /* 0x7f0f0078 */
        public static int kineticread = 0x7f0f0079; /* 0x7f0f0079 */
        public static int logtablebutton = 0x7f0f007a; /* 0x7f0f007a */
        public static int mageneticelectricstopone = 0x7f0f007b; /* 0x7f0f007b */
        public static int magneticeffectselectricbuttondata = 0x7f0f007c; /* 0x7f0f007c */
        public static int magneticelectricreadone = 0x7f0f007d; /* 0x7f0f007d */
        public static int magneticelectricreadtwo = 0x7f0f007e; /* 0x7f0f007e */
        public static int magneticelectricstoptwo = 0x7f0f007f; /* 0x7f0f007f */
        public static int magneticelectrictextdataone = 0x7f0f0080; /* 0x7f0f0080 */
        public static int magneticelecttwo = 0x7f0f0081; /* 0x7f0f0081 */
        public static int magnetismbuttondata = 0x7f0f0082; /* 0x7f0f0082 */
        public static int magnetismreadone = 0x7f0f0083; /* 0x7f0f0083 */
        public static int magnetismreadtwo = 0x7f0f0084; /* 0x7f0f0084 */
        public static int magnetismstopone = 0x7f0f0085; /* 0x7f0f0085 */
        public static int magnetismstoptwo = 0x7f0f0086; /* 0x7f0f0086 */
        public static int magnetismtextdataone = 0x7f0f0087; /* 0x7f0f0087 */
        public static int magnetismtextdatatwo = 0x7f0f0088; /* 0x7f0f0088 */
        public static int motionreadbuttdata = 0x7f0f0089; /* 0x7f0f0089 */
        public static int motionstopbuttdata = 0x7f0f008a; /* 0x7f0f008a */
        public static int oscillationinfo = 0x7f0f008b; /* 0x7f0f008b */
        public static int oscillationread = 0x7f0f008c; /* 0x7f0f008c */
        public static int oscillationsbuttondata = 0x7f0f008d; /* 0x7f0f008d */
        public static int oscillationstop = 0x7f0f008e; /* 0x7f0f008e */
        public static int physicstwoheadingtextdata = 0x7f0f008f; /* 0x7f0f008f */
        public static int privacy_policydata = 0x7f0f0090; /* 0x7f0f0090 */
        public static int radiationbuttondata = 0x7f0f0091; /* 0x7f0f0091 */
        public static int radiationinfoone = 0x7f0f0092; /* 0x7f0f0092 */
        public static int radiationinfotwo = 0x7f0f0093; /* 0x7f0f0093 */
        public static int rotationalmotionbuttondata = 0x7f0f0094; /* 0x7f0f0094 */
        public static int rotationalmotioninfo = 0x7f0f0095; /* 0x7f0f0095 */
        public static int rotationalmotionread = 0x7f0f0096; /* 0x7f0f0096 */
        public static int rotationalmotionstopo = 0x7f0f0097; /* 0x7f0f0097 */
        public static int semiconductorbuttondata = 0x7f0f0099; /* 0x7f0f0099 */
        public static int semiconductorreadone = 0x7f0f009a; /* 0x7f0f009a */
        public static int semiconductorreadtwo = 0x7f0f009b; /* 0x7f0f009b */
        public static int semiconductorstopone = 0x7f0f009c; /* 0x7f0f009c */
        public static int semiconductortextdataone = 0x7f0f009d; /* 0x7f0f009d */
        public static int semiconductortextdatatwo = 0x7f0f009e; /* 0x7f0f009e */
        public static int semiconductrostoptwo = 0x7f0f009f; /* 0x7f0f009f */
        public static int stationarywavesbuttondata = 0x7f0f00a0; /* 0x7f0f00a0 */
        public static int stationarywavesinfoone = 0x7f0f00a1; /* 0x7f0f00a1 */
        public static int stationarywavesinfotwo = 0x7f0f00a2; /* 0x7f0f00a2 */
        public static int stationarywavesread = 0x7f0f00a3; /* 0x7f0f00a3 */
        public static int stationarywavesstop = 0x7f0f00a4; /* 0x7f0f00a4 */
        public static int surfacetensionbuttondata = 0x7f0f00a6; /* 0x7f0f00a6 */
        public static int surfacetensioninfo = 0x7f0f00a7; /* 0x7f0f00a7 */
        public static int surfacetensionread = 0x7f0f00a8; /* 0x7f0f00a8 */
        public static int surfacetensionstop = 0x7f0f00a9; /* 0x7f0f00a9 */
        public static int title_activity_atomsmolecules = 0x7f0f00aa; /* 0x7f0f00aa */
        public static int title_activity_circularmotion = 0x7f0f00ab; /* 0x7f0f00ab */
        public static int title_activity_currentelectricity = 0x7f0f00ac; /* 0x7f0f00ac */
        public static int title_activity_elasticity = 0x7f0f00ad; /* 0x7f0f00ad */
        public static int title_activity_electromagneticinduction = 0x7f0f00ae; /* 0x7f0f00ae */
        public static int title_activity_electronsphotons = 0x7f0f00af; /* 0x7f0f00af */
        public static int title_activity_electrostatics = 0x7f0f00b0; /* 0x7f0f00b0 */
        public static int title_activity_gravitation = 0x7f0f00b1; /* 0x7f0f00b1 */
        public static int title_activity_interferenceoflight = 0x7f0f00b2; /* 0x7f0f00b2 */
        public static int title_activity_kineticradiation = 0x7f0f00b3; /* 0x7f0f00b3 */
        public static int title_activity_magneticelectric = 0x7f0f00b4; /* 0x7f0f00b4 */
        public static int title_activity_magnetism = 0x7f0f00b5; /* 0x7f0f00b5 */
        public static int title_activity_oscillations = 0x7f0f00b6; /* 0x7f0f00b6 */
        public static int title_activity_radiation = 0x7f0f00b7; /* 0x7f0f00b7 */
        public static int title_activity_rotationalmotion = 0x7f0f00b8; /* 0x7f0f00b8 */
        public static int title_activity_semiconductors = 0x7f0f00b9; /* 0x7f0f00b9 */
        public static int title_activity_stationarywaves = 0x7f0f00ba; /* 0x7f0f00ba */
        public static int title_activity_surfacetension = 0x7f0f00bb; /* 0x7f0f00bb */
        public static int title_activity_wavemotion = 0x7f0f00bc; /* 0x7f0f00bc */
        public static int title_activity_wavetheorylight = 0x7f0f00bd; /* 0x7f0f00bd */
        public static int unity_banner_id = 0x7f0f00be; /* 0x7f0f00be */
        public static int unity_game_id = 0x7f0f00bf; /* 0x7f0f00bf */
        public static int unity_interstitial_id = 0x7f0f00c0; /* 0x7f0f00c0 */
        public static int wavemotionbuttondata = 0x7f0f00c1; /* 0x7f0f00c1 */
        public static int wavemotioninfoone = 0x7f0f00c2; /* 0x7f0f00c2 */
        public static int wavemotioninfotwo = 0x7f0f00c3; /* 0x7f0f00c3 */
        public static int wavemotionread = 0x7f0f00c4; /* 0x7f0f00c4 */
        public static int wavemotionstop = 0x7f0f00c5; /* 0x7f0f00c5 */
        public static int wavetheorylightbuttondata = 0x7f0f00c6; /* 0x7f0f00c6 */
        public static int wavetheorylightreadone = 0x7f0f00c7; /* 0x7f0f00c7 */
        public static int wavetheorylightstopone = 0x7f0f00c8; /* 0x7f0f00c8 */
        public static int wavetheorylightstoptwo = 0x7f0f00c9; /* 0x7f0f00c9 */
        public static int wavetheorylighttextdataone = 0x7f0f00ca; /* 0x7f0f00ca */
        public static int wavetheorylighttextdatatwo = 0x7f0f00cb; /* 0x7f0f00cb */
        public static int wavetheoryreaddataone = 0x7f0f00cc; /* 0x7f0f00cc */
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f100005; /* 0x7f100005 */
        public static int AppTheme_AdAttribution = 0x7f100006; /* 0x7f100006 */
    }
}
