package com.drateno.skisafari2.resources;

public final class R {
    private R() { }

    public static final class raw {
        private raw() { }

        public static final int drateno_games_config = 0x7f020000;
    }

    public static final class xml {
        private xml() { }

        public static final int network_security_config = 0x7f050000;
        public static final int drateno_backup_rules = 0x7f050001;
    }
}
