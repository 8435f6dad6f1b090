package me.bakumon.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int bulletinEnterAnim = 2130903149;

        public static final int bulletinInterval = 2130903150;

        public static final int bulletinLeaveAnim = 2130903151;
    }

    public static final class drawable {
        private drawable() {}

        public static final int icon_notice = 2131165324;

        public static final int simple_item_shape_bg = 2131165344;
    }

    public static final class id {
        private id() {}

        public static final int iv_image = 2131230881;

        public static final int tv_content = 2131231312;
    }

    public static final class layout {
        private layout() {}

        public static final int simple_item = 2131427414;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131558439;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] BulletinView = {
            0x7f03006d, 0x7f03006e, 0x7f03006f
        };

        public static final int BulletinView_bulletinEnterAnim = 0;

        public static final int BulletinView_bulletinInterval = 1;

        public static final int BulletinView_bulletinLeaveAnim = 2;
    }

    public static final class anim {
        private anim() {}

        public static final int bulletin_item_enter = 2130771988;

        public static final int bulletin_item_leave = 2130771989;
    }
}
