package org.cocos2dx.lib;

public final class R {

    public static final class string {
        public static final int done = 2131623983;
        public static final int go = 2131623984;
        public static final int next = 2131624027;
        public static final int search = 2131624042;
        public static final int send = 2131624044;

        private string() {
        }
    }

    private R() {
    }
}
