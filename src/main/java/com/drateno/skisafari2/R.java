package com.drateno.skisafari2;

public final class R {
    public static final class xml {
        public static final int network_security_config = 2131034112;
        public static final int drateno_backup_rules = 2131034113;
    }

    public static final class style {
        public static final int BaseGameTheme = 2130968576;
        public static final int BaseUnityTheme = 2130968577;
        public static final int GameTheme = 2130968578;
        public static final int GameTheme_Translucent = 2130968579;
        public static final int UnityThemeSelector = 2130968580;
        public static final int UnityThemeSelector_Translucent = 2130968581;
    }

    public static final class string {
        public static final int app_name = 2130903040;
        public static final int game_view_content_description = 2130903041;
    }

    public static final class raw {
        public static final int drateno_games_config = 2130837504;
    }

    public static final class drawable {
        public static final int app_banner = 2130771968;
        public static final int app_icon = 2130771969;
        public static final int unity_static_splash = 2130771970;
    }
}
