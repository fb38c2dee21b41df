package android.support.transition;

public final class R {
    public static final class id {
        public static final int notification_background = 2131296802;
        public static final int action_text = 2131296349;
        public static final int info = 2131296687;
        public static final int notification_main_column_container = 2131296804;
        public static final int chronometer = 2131296466;
        public static final int right_icon = 2131296888;
        public static final int action_divider = 2131296342;
        public static final int time = 2131297053;
        public static final int line1 = 2131296721;
        public static final int action_container = 2131296340;
        public static final int normal = 2131296797;
        public static final int forever = 2131296605;
        public static final int icon_group = 2131296660;
        public static final int action_image = 2131296343;
        public static final int title = 2131297058;
        public static final int tag_transition_group = 2131296995;
        public static final int right_side = 2131296890;
        public static final int icon = 2131296659;
        public static final int async = 2131296371;
        public static final int italic = 2131296699;
        public static final int line3 = 2131296722;
        public static final int text = 2131296997;
        public static final int transition_scene_layoutid_cache = 2131297083;
        public static final int blocking = 2131296385;
        public static final int text2 = 2131297007;
        public static final int actions = 2131296350;
        public static final int notification_main_column = 2131296803;
        public static final int ghost_view = 2131296611;
        public static final int parent_matrix = 2131296827;
        public static final int save_image_matrix = 2131296898;
        public static final int save_non_transition_alpha = 2131296899;
        public static final int save_scale_type = 2131296900;
        public static final int transition_current_scene = 2131297080;
        public static final int transition_layout_save = 2131297081;
        public static final int transition_position = 2131297082;
        public static final int transition_transform = 2131297084;
    }
}
