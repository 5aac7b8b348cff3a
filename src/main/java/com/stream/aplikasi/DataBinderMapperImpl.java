/*
 * Turns an inflated layout into its generated binding object for the data binding runtime, and
 * answers the reverse lookups that runtime needs. A layout resource id first passes through a
 * static table that reduces it to a small local index. A switch on that index then checks the root
 * view's tag string and builds the matching binding class. Two nested static tables turn a root
 * tag back into a resource id and a binding variable id into its name. All three tables are filled
 * once in static initializers and only read afterwards.
 */
package com.stream.aplikasi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stream.aplikasi.databinding.B6f5m0pt7km9pv9l5c0f9DayNightBindingImpl;
import com.stream.aplikasi.databinding.B7g1y2gm0tb5er3j0e1y5DayNightBindingImpl;
import com.stream.aplikasi.databinding.C7u7x8sq0pe8ih1z0d8j3DayNightBindingImpl;
import com.stream.aplikasi.databinding.C8n4m2es8vf0fl8e1o7x7DayNightBindingImpl;
import com.stream.aplikasi.databinding.D2p8j2bt2zk0kj5e2r9n2DayNightBindingImpl;
import com.stream.aplikasi.databinding.E1q3m4hh4hf4wm8j6e9r8DayNightBindingImpl;
import com.stream.aplikasi.databinding.G0m3q0yc8jd9ti3q6k5h2DayNightBindingImpl;
import com.stream.aplikasi.databinding.G2h4n5xs1ux8jp4w8w6y3DayNightBindingImpl;
import com.stream.aplikasi.databinding.G4s0r6br3vx6zk5x7d1p6DayNightBindingImpl;
import com.stream.aplikasi.databinding.I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl;
import com.stream.aplikasi.databinding.J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl;
import com.stream.aplikasi.databinding.J8f0o8ht9st2rr7s3s3h3DayNightBindingImpl;
import com.stream.aplikasi.databinding.K4s2v2we1uv1du9o6p5o0DayNightBindingImpl;
import com.stream.aplikasi.databinding.L6x7s6tn1bv4qi4r6n3p6DayNightBindingImpl;
import com.stream.aplikasi.databinding.M6p7q5sz4jz3et4f4i2u0DayNightBindingImpl;
import com.stream.aplikasi.databinding.Q4b3t5ow3mm3el6d4w4v3DayNightBindingImpl;
import com.stream.aplikasi.databinding.R0t1x3tr1fd6to0x2r8t2DayNightBindingImpl;
import com.stream.aplikasi.databinding.R1r2r5hj8tr9ue6w5f8e2DayNightBindingImpl;
import com.stream.aplikasi.databinding.R3y7e2lz2pl2gh4u4i5c0DayNightBindingImpl;
import com.stream.aplikasi.databinding.R6d2f3kk6ms6lx8u1s6u6DayNightBindingImpl;
import com.stream.aplikasi.databinding.S5r0q4te7kc8ci8d0d9n0DayNightBindingImpl;
import com.stream.aplikasi.databinding.T8u4i7ey6we1ow9v7d0s5DayNightBindingImpl;
import com.stream.aplikasi.databinding.T9l4y9ek4wr5ub7m6g7j0DayNightBindingImpl;
import com.stream.aplikasi.databinding.U5u0f0om1ze0nz4e2k5r6DayNightBindingImpl;
import com.stream.aplikasi.databinding.U8c7z2ol3xc0ti9s6f7r4DayNightBindingImpl;
import com.stream.aplikasi.databinding.V2i7v6ul8jx2rs1j4y3c9DayNightBindingImpl;
import com.stream.aplikasi.databinding.V4b9c8ly1zn4sz0o5i3d5DayNightBindingImpl;
import com.stream.aplikasi.databinding.W1u3h3kj3ct1yd8z3f5t2DayNightBindingImpl;
import com.stream.aplikasi.databinding.W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl;
import com.stream.aplikasi.databinding.W6i9p3hb0gi3wx5g0h4w8DayNightBindingImpl;
import com.stream.aplikasi.databinding.Y1w1f1mr8uu6zo6c9y2d6DayNightBindingImpl;
import com.stream.aplikasi.databinding.Y3k8n7ll5lj2js7p1t3u0DayNightBindingImpl;
import com.stream.aplikasi.databinding.Y8e2q0qw9ps3kl7c1n0z1DayNightBindingImpl;
import com.stream.aplikasi.databinding.Z0x1l4nx1sj7wu4e8o6h5DayNightBindingImpl;
import com.stream.aplikasi.databinding.Z4j6z1tw8ox3pl9y0h5j5DayNightBindingImpl;
import com.stream.aplikasi.databinding.LoginDayNightBindingImpl;
import com.stream.aplikasi.databinding.CallInviteDayNightBindingImpl;
import com.stream.aplikasi.databinding.DiscoverDayNightBindingImpl;
import com.stream.aplikasi.databinding.MessageAllDayNightBindingImpl;
import com.stream.aplikasi.databinding.MessageDayNightBindingImpl;
import com.stream.aplikasi.databinding.FansDayNightBindingImpl;
import com.stream.aplikasi.databinding.FragmentSettingLanguageDayNightBindingImpl;
import com.stream.aplikasi.databinding.FragmentDayVideoBindingImpl;
import com.stream.aplikasi.databinding.FragmentCalledDayNightBindingImpl;
import com.stream.aplikasi.databinding.LanguageDayNightBindingImpl;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's 45 layouts to their binding classes in both directions. It goes from resource
 * id to a binding instance in getDataBinder and from root tag to resource id in getLayoutId. It
 * also names binding variable ids through InnerBrLookup and lists the other modules' mappers in
 * collectDependencies. Adding a layout means updating the local constant,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indexes run from 1 to 45 with no gaps or repeats. They must stay non-zero because 0
   * is what the lookup returns for a missing layout. They must stay distinct because the switch
   * cannot tell two layouts apart if they share a value.
   */
  private static final int LAYOUT_B6F5M0PT7KM9PV9L5C0F9DAYNIGHT = 1;

  /**
   * Each constant is referred to by name in two places: as the value stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder. Changing a number here
   * therefore moves both uses together, as long as it stays distinct and above zero.
   */
  private static final int LAYOUT_B7G1Y2GM0TB5ER3J0E1Y5DAYNIGHT = 2;

  private static final int LAYOUT_C7U7X8SQ0PE8IH1Z0D8J3DAYNIGHT = 3;

  private static final int LAYOUT_C8N4M2ES8VF0FL8E1O7X7DAYNIGHT = 4;

  private static final int LAYOUT_D2P8J2BT2ZK0KJ5E2R9N2DAYNIGHT = 5;

  private static final int LAYOUT_E1Q3M4HH4HF4WM8J6E9R8DAYNIGHT = 6;

  private static final int LAYOUT_G0M3Q0YC8JD9TI3Q6K5H2DAYNIGHT = 7;

  private static final int LAYOUT_G2H4N5XS1UX8JP4W8W6Y3DAYNIGHT = 8;

  private static final int LAYOUT_G4S0R6BR3VX6ZK5X7D1P6DAYNIGHT = 9;

  private static final int LAYOUT_I8L4R9NX7IF6KP1V1T7Y3DAYNIGHT = 10;

  private static final int LAYOUT_J2B8C9LC3DU4LN0J5W3D8DAYNIGHT = 11;

  private static final int LAYOUT_J8F0O8HT9ST2RR7S3S3H3DAYNIGHT = 12;

  /**
   * Example: 13 is what the table returns for R.layout.k4s2v2we1uv1du9o6p5o0_day_night, and 13 is
   * the case label that builds K4s2v2we1uv1du9o6p5o0DayNightBindingImpl.
   */
  private static final int LAYOUT_K4S2V2WE1UV1DU9O6P5O0DAYNIGHT = 13;

  private static final int LAYOUT_L6X7S6TN1BV4QI4R6N3P6DAYNIGHT = 14;

  private static final int LAYOUT_M6P7Q5SZ4JZ3ET4F4I2U0DAYNIGHT = 15;

  private static final int LAYOUT_Q4B3T5OW3MM3EL6D4W4V3DAYNIGHT = 16;

  private static final int LAYOUT_R0T1X3TR1FD6TO0X2R8T2DAYNIGHT = 17;

  private static final int LAYOUT_R1R2R5HJ8TR9UE6W5F8E2DAYNIGHT = 18;

  private static final int LAYOUT_R3Y7E2LZ2PL2GH4U4I5C0DAYNIGHT = 19;

  private static final int LAYOUT_R6D2F3KK6MS6LX8U1S6U6DAYNIGHT = 20;

  private static final int LAYOUT_S5R0Q4TE7KC8CI8D0D9N0DAYNIGHT = 21;

  private static final int LAYOUT_T8U4I7EY6WE1OW9V7D0S5DAYNIGHT = 22;

  private static final int LAYOUT_T9L4Y9EK4WR5UB7M6G7J0DAYNIGHT = 23;

  private static final int LAYOUT_U5U0F0OM1ZE0NZ4E2K5R6DAYNIGHT = 24;

  private static final int LAYOUT_U8C7Z2OL3XC0TI9S6F7R4DAYNIGHT = 25;

  private static final int LAYOUT_V2I7V6UL8JX2RS1J4Y3C9DAYNIGHT = 26;

  private static final int LAYOUT_V4B9C8LY1ZN4SZ0O5I3D5DAYNIGHT = 27;

  private static final int LAYOUT_W1U3H3KJ3CT1YD8Z3F5T2DAYNIGHT = 28;

  private static final int LAYOUT_W5Z9X7FZ0TX7UU9E3C7P7DAYNIGHT = 29;

  private static final int LAYOUT_W6I9P3HB0GI3WX5G0H4W8DAYNIGHT = 30;

  private static final int LAYOUT_Y1W1F1MR8UU6ZO6C9Y2D6DAYNIGHT = 31;

  private static final int LAYOUT_Y3K8N7LL5LJ2JS7P1T3U0DAYNIGHT = 32;

  private static final int LAYOUT_Y8E2Q0QW9PS3KL7C1N0Z1DAYNIGHT = 33;

  private static final int LAYOUT_Z0X1L4NX1SJ7WU4E8O6H5DAYNIGHT = 34;

  private static final int LAYOUT_Z4J6Z1TW8OX3PL9Y0H5J5DAYNIGHT = 35;

  /**
   * The numbering continues straight on from 35. The switch only needs each value to be distinct,
   * so no grouping or gap carries any meaning.
   */
  private static final int LAYOUT_LOGINDAYNIGHT = 36;

  private static final int LAYOUT_CALLINVITEDAYNIGHT = 37;

  private static final int LAYOUT_DISCOVERDAYNIGHT = 38;

  /**
   * Message and message-all are separate layouts with separate indexes, 39 and 45, even though
   * their names share a prefix.
   */
  private static final int LAYOUT_MESSAGEDAYNIGHT = 39;

  private static final int LAYOUT_FANSDAYNIGHT = 40;

  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGEDAYNIGHT = 41;

  /**
   * The constant name is the layout file name with underscores removed and letters upper-cased.
   * fragment_day_video has no day_night part, so neither does its constant.
   */
  private static final int LAYOUT_FRAGMENTDAYVIDEO = 42;

  private static final int LAYOUT_FRAGMENTCALLEDDAYNIGHT = 43;

  private static final int LAYOUT_LANGUAGEDAYNIGHT = 44;

  /**
   * 45 is the highest index and also the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Those capacities are starting sizes only, so a 46th layout would
   * make the tables grow rather than fail.
   */
  private static final int LAYOUT_MESSAGEALLDAYNIGHT = 45;

  // Maps layout resource ids to the local indexes used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Putting the same resource id twice would keep only the later
    // index, and the earlier layout would then never reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b6f5m0pt7km9pv9l5c0f9_day_night, LAYOUT_B6F5M0PT7KM9PV9L5C0F9DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b7g1y2gm0tb5er3j0e1y5_day_night, LAYOUT_B7G1Y2GM0TB5ER3J0E1Y5DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c7u7x8sq0pe8ih1z0d8j3_day_night, LAYOUT_C7U7X8SQ0PE8IH1Z0D8J3DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c8n4m2es8vf0fl8e1o7x7_day_night, LAYOUT_C8N4M2ES8VF0FL8E1O7X7DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d2p8j2bt2zk0kj5e2r9n2_day_night, LAYOUT_D2P8J2BT2ZK0KJ5E2R9N2DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e1q3m4hh4hf4wm8j6e9r8_day_night, LAYOUT_E1Q3M4HH4HF4WM8J6E9R8DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g0m3q0yc8jd9ti3q6k5h2_day_night, LAYOUT_G0M3Q0YC8JD9TI3Q6K5H2DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g2h4n5xs1ux8jp4w8w6y3_day_night, LAYOUT_G2H4N5XS1UX8JP4W8W6Y3DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g4s0r6br3vx6zk5x7d1p6_day_night, LAYOUT_G4S0R6BR3VX6ZK5X7D1P6DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8l4r9nx7if6kp1v1t7y3_day_night, LAYOUT_I8L4R9NX7IF6KP1V1T7Y3DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j2b8c9lc3du4ln0j5w3d8_day_night, LAYOUT_J2B8C9LC3DU4LN0J5W3D8DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j8f0o8ht9st2rr7s3s3h3_day_night, LAYOUT_J8F0O8HT9ST2RR7S3S3H3DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k4s2v2we1uv1du9o6p5o0_day_night, LAYOUT_K4S2V2WE1UV1DU9O6P5O0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night, LAYOUT_L6X7S6TN1BV4QI4R6N3P6DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m6p7q5sz4jz3et4f4i2u0_day_night, LAYOUT_M6P7Q5SZ4JZ3ET4F4I2U0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q4b3t5ow3mm3el6d4w4v3_day_night, LAYOUT_Q4B3T5OW3MM3EL6D4W4V3DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r0t1x3tr1fd6to0x2r8t2_day_night, LAYOUT_R0T1X3TR1FD6TO0X2R8T2DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r1r2r5hj8tr9ue6w5f8e2_day_night, LAYOUT_R1R2R5HJ8TR9UE6W5F8E2DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3y7e2lz2pl2gh4u4i5c0_day_night, LAYOUT_R3Y7E2LZ2PL2GH4U4I5C0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r6d2f3kk6ms6lx8u1s6u6_day_night, LAYOUT_R6D2F3KK6MS6LX8U1S6U6DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s5r0q4te7kc8ci8d0d9n0_day_night, LAYOUT_S5R0Q4TE7KC8CI8D0D9N0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t8u4i7ey6we1ow9v7d0s5_day_night, LAYOUT_T8U4I7EY6WE1OW9V7D0S5DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t9l4y9ek4wr5ub7m6g7j0_day_night, LAYOUT_T9L4Y9EK4WR5UB7M6G7J0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u5u0f0om1ze0nz4e2k5r6_day_night, LAYOUT_U5U0F0OM1ZE0NZ4E2K5R6DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u8c7z2ol3xc0ti9s6f7r4_day_night, LAYOUT_U8C7Z2OL3XC0TI9S6F7R4DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2i7v6ul8jx2rs1j4y3c9_day_night, LAYOUT_V2I7V6UL8JX2RS1J4Y3C9DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night, LAYOUT_V4B9C8LY1ZN4SZ0O5I3D5DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w1u3h3kj3ct1yd8z3f5t2_day_night, LAYOUT_W1U3H3KJ3CT1YD8Z3F5T2DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w5z9x7fz0tx7uu9e3c7p7_day_night, LAYOUT_W5Z9X7FZ0TX7UU9E3C7P7DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w6i9p3hb0gi3wx5g0h4w8_day_night, LAYOUT_W6I9P3HB0GI3WX5G0H4W8DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y1w1f1mr8uu6zo6c9y2d6_day_night, LAYOUT_Y1W1F1MR8UU6ZO6C9Y2D6DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y3k8n7ll5lj2js7p1t3u0_day_night, LAYOUT_Y3K8N7LL5LJ2JS7P1T3U0DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y8e2q0qw9ps3kl7c1n0z1_day_night, LAYOUT_Y8E2Q0QW9PS3KL7C1N0Z1DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z0x1l4nx1sj7wu4e8o6h5_day_night, LAYOUT_Z0X1L4NX1SJ7WU4E8O6H5DAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z4j6z1tw8ox3pl9y0h5j5_day_night, LAYOUT_Z4J6Z1TW8OX3PL9Y0H5J5DAYNIGHT);
    // Example: R.layout.login_day_night is stored with value 36. getDataBinder turns that into
    // LoginDayNightBindingImpl once the root tag equals "layout/login_day_night_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_day_night, LAYOUT_LOGINDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_invite_day_night, LAYOUT_CALLINVITEDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_day_night, LAYOUT_DISCOVERDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_day_night, LAYOUT_MESSAGEDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fans_day_night, LAYOUT_FANSDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_language_day_night, LAYOUT_FRAGMENTSETTINGLANGUAGEDAYNIGHT);
    // This is the one resource name without the _day_night suffix. Its key and its tag in the
    // switch are both built from the shorter name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_video, LAYOUT_FRAGMENTDAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_called_day_night, LAYOUT_FRAGMENTCALLEDDAYNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_day_night, LAYOUT_LANGUAGEDAYNIGHT);
    // The last entry is index 45, so every value from 1 to 45 is stored exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_all_day_night, LAYOUT_MESSAGEALLDAYNIGHT);
  }

  /**
   * Returns null only when layoutId is not one of this module's 45 layouts. For a known layout it
   * returns a new binding or throws, because every case below ends in a return or a throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is a local index from 1 to 45 taken from the static table, not a resource id. The
    // switch below only compares against those local constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means the resource id is not in the table. The tag is not read in that case,
    // so a view without a tag is only rejected for this module's own layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once here and shared by whichever case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a RuntimeException, before any case
        // runs, rather than with the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because a positive value can only be one of the 45 stored
      // indexes, and each has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_B6F5M0PT7KM9PV9L5C0F9DAYNIGHT: {
          // equals is called on the literal, so a tag that is not a String compares false and goes
          // to the throw instead of failing a cast.
          if ("layout/b6f5m0pt7km9pv9l5c0f9_day_night_0".equals(tag)) {
            return new B6f5m0pt7km9pv9l5c0f9DayNightBindingImpl(component, view);
          }
          // The received tag is appended by string concatenation, which uses its toString, so the
          // failure message shows what the root actually carried.
          throw new IllegalArgumentException("The tag for b6f5m0pt7km9pv9l5c0f9_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_B7G1Y2GM0TB5ER3J0E1Y5DAYNIGHT: {
          if ("layout/b7g1y2gm0tb5er3j0e1y5_day_night_0".equals(tag)) {
            return new B7g1y2gm0tb5er3j0e1y5DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b7g1y2gm0tb5er3j0e1y5_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_C7U7X8SQ0PE8IH1Z0D8J3DAYNIGHT: {
          if ("layout/c7u7x8sq0pe8ih1z0d8j3_day_night_0".equals(tag)) {
            return new C7u7x8sq0pe8ih1z0d8j3DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c7u7x8sq0pe8ih1z0d8j3_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_C8N4M2ES8VF0FL8E1O7X7DAYNIGHT: {
          if ("layout/c8n4m2es8vf0fl8e1o7x7_day_night_0".equals(tag)) {
            return new C8n4m2es8vf0fl8e1o7x7DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c8n4m2es8vf0fl8e1o7x7_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_D2P8J2BT2ZK0KJ5E2R9N2DAYNIGHT: {
          if ("layout/d2p8j2bt2zk0kj5e2r9n2_day_night_0".equals(tag)) {
            return new D2p8j2bt2zk0kj5e2r9n2DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d2p8j2bt2zk0kj5e2r9n2_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_E1Q3M4HH4HF4WM8J6E9R8DAYNIGHT: {
          if ("layout/e1q3m4hh4hf4wm8j6e9r8_day_night_0".equals(tag)) {
            return new E1q3m4hh4hf4wm8j6e9r8DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e1q3m4hh4hf4wm8j6e9r8_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_G0M3Q0YC8JD9TI3Q6K5H2DAYNIGHT: {
          if ("layout/g0m3q0yc8jd9ti3q6k5h2_day_night_0".equals(tag)) {
            return new G0m3q0yc8jd9ti3q6k5h2DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g0m3q0yc8jd9ti3q6k5h2_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_G2H4N5XS1UX8JP4W8W6Y3DAYNIGHT: {
          if ("layout/g2h4n5xs1ux8jp4w8w6y3_day_night_0".equals(tag)) {
            return new G2h4n5xs1ux8jp4w8w6y3DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g2h4n5xs1ux8jp4w8w6y3_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_G4S0R6BR3VX6ZK5X7D1P6DAYNIGHT: {
          if ("layout/g4s0r6br3vx6zk5x7d1p6_day_night_0".equals(tag)) {
            return new G4s0r6br3vx6zk5x7d1p6DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g4s0r6br3vx6zk5x7d1p6_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_I8L4R9NX7IF6KP1V1T7Y3DAYNIGHT: {
          if ("layout/i8l4r9nx7if6kp1v1t7y3_day_night_0".equals(tag)) {
            return new I8l4r9nx7if6kp1v1t7y3DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8l4r9nx7if6kp1v1t7y3_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_J2B8C9LC3DU4LN0J5W3D8DAYNIGHT: {
          if ("layout/j2b8c9lc3du4ln0j5w3d8_day_night_0".equals(tag)) {
            return new J2b8c9lc3du4ln0j5w3d8DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for j2b8c9lc3du4ln0j5w3d8_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_J8F0O8HT9ST2RR7S3S3H3DAYNIGHT: {
          if ("layout/j8f0o8ht9st2rr7s3s3h3_day_night_0".equals(tag)) {
            return new J8f0o8ht9st2rr7s3s3h3DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for j8f0o8ht9st2rr7s3s3h3_day_night is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: the tag literal, the binding class and the error
        // message all carry one layout name. Renaming a layout means changing all three together,
        // along with its InnerLayoutIdLookup key.
        case  LAYOUT_K4S2V2WE1UV1DU9O6P5O0DAYNIGHT: {
          if ("layout/k4s2v2we1uv1du9o6p5o0_day_night_0".equals(tag)) {
            return new K4s2v2we1uv1du9o6p5o0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for k4s2v2we1uv1du9o6p5o0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_L6X7S6TN1BV4QI4R6N3P6DAYNIGHT: {
          if ("layout/l6x7s6tn1bv4qi4r6n3p6_day_night_0".equals(tag)) {
            return new L6x7s6tn1bv4qi4r6n3p6DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for l6x7s6tn1bv4qi4r6n3p6_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_M6P7Q5SZ4JZ3ET4F4I2U0DAYNIGHT: {
          if ("layout/m6p7q5sz4jz3et4f4i2u0_day_night_0".equals(tag)) {
            return new M6p7q5sz4jz3et4f4i2u0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m6p7q5sz4jz3et4f4i2u0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Q4B3T5OW3MM3EL6D4W4V3DAYNIGHT: {
          if ("layout/q4b3t5ow3mm3el6d4w4v3_day_night_0".equals(tag)) {
            return new Q4b3t5ow3mm3el6d4w4v3DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for q4b3t5ow3mm3el6d4w4v3_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_R0T1X3TR1FD6TO0X2R8T2DAYNIGHT: {
          if ("layout/r0t1x3tr1fd6to0x2r8t2_day_night_0".equals(tag)) {
            return new R0t1x3tr1fd6to0x2r8t2DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r0t1x3tr1fd6to0x2r8t2_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_R1R2R5HJ8TR9UE6W5F8E2DAYNIGHT: {
          if ("layout/r1r2r5hj8tr9ue6w5f8e2_day_night_0".equals(tag)) {
            return new R1r2r5hj8tr9ue6w5f8e2DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r1r2r5hj8tr9ue6w5f8e2_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_R3Y7E2LZ2PL2GH4U4I5C0DAYNIGHT: {
          if ("layout/r3y7e2lz2pl2gh4u4i5c0_day_night_0".equals(tag)) {
            return new R3y7e2lz2pl2gh4u4i5c0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r3y7e2lz2pl2gh4u4i5c0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_R6D2F3KK6MS6LX8U1S6U6DAYNIGHT: {
          if ("layout/r6d2f3kk6ms6lx8u1s6u6_day_night_0".equals(tag)) {
            return new R6d2f3kk6ms6lx8u1s6u6DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r6d2f3kk6ms6lx8u1s6u6_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_S5R0Q4TE7KC8CI8D0D9N0DAYNIGHT: {
          if ("layout/s5r0q4te7kc8ci8d0d9n0_day_night_0".equals(tag)) {
            return new S5r0q4te7kc8ci8d0d9n0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s5r0q4te7kc8ci8d0d9n0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_T8U4I7EY6WE1OW9V7D0S5DAYNIGHT: {
          if ("layout/t8u4i7ey6we1ow9v7d0s5_day_night_0".equals(tag)) {
            return new T8u4i7ey6we1ow9v7d0s5DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t8u4i7ey6we1ow9v7d0s5_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_T9L4Y9EK4WR5UB7M6G7J0DAYNIGHT: {
          if ("layout/t9l4y9ek4wr5ub7m6g7j0_day_night_0".equals(tag)) {
            return new T9l4y9ek4wr5ub7m6g7j0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t9l4y9ek4wr5ub7m6g7j0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_U5U0F0OM1ZE0NZ4E2K5R6DAYNIGHT: {
          if ("layout/u5u0f0om1ze0nz4e2k5r6_day_night_0".equals(tag)) {
            return new U5u0f0om1ze0nz4e2k5r6DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for u5u0f0om1ze0nz4e2k5r6_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_U8C7Z2OL3XC0TI9S6F7R4DAYNIGHT: {
          if ("layout/u8c7z2ol3xc0ti9s6f7r4_day_night_0".equals(tag)) {
            return new U8c7z2ol3xc0ti9s6f7r4DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for u8c7z2ol3xc0ti9s6f7r4_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_V2I7V6UL8JX2RS1J4Y3C9DAYNIGHT: {
          if ("layout/v2i7v6ul8jx2rs1j4y3c9_day_night_0".equals(tag)) {
            return new V2i7v6ul8jx2rs1j4y3c9DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2i7v6ul8jx2rs1j4y3c9_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_V4B9C8LY1ZN4SZ0O5I3D5DAYNIGHT: {
          if ("layout/v4b9c8ly1zn4sz0o5i3d5_day_night_0".equals(tag)) {
            return new V4b9c8ly1zn4sz0o5i3d5DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v4b9c8ly1zn4sz0o5i3d5_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_W1U3H3KJ3CT1YD8Z3F5T2DAYNIGHT: {
          if ("layout/w1u3h3kj3ct1yd8z3f5t2_day_night_0".equals(tag)) {
            return new W1u3h3kj3ct1yd8z3f5t2DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w1u3h3kj3ct1yd8z3f5t2_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_W5Z9X7FZ0TX7UU9E3C7P7DAYNIGHT: {
          if ("layout/w5z9x7fz0tx7uu9e3c7p7_day_night_0".equals(tag)) {
            return new W5z9x7fz0tx7uu9e3c7p7DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w5z9x7fz0tx7uu9e3c7p7_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_W6I9P3HB0GI3WX5G0H4W8DAYNIGHT: {
          if ("layout/w6i9p3hb0gi3wx5g0h4w8_day_night_0".equals(tag)) {
            return new W6i9p3hb0gi3wx5g0h4w8DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w6i9p3hb0gi3wx5g0h4w8_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Y1W1F1MR8UU6ZO6C9Y2D6DAYNIGHT: {
          if ("layout/y1w1f1mr8uu6zo6c9y2d6_day_night_0".equals(tag)) {
            return new Y1w1f1mr8uu6zo6c9y2d6DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y1w1f1mr8uu6zo6c9y2d6_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Y3K8N7LL5LJ2JS7P1T3U0DAYNIGHT: {
          if ("layout/y3k8n7ll5lj2js7p1t3u0_day_night_0".equals(tag)) {
            return new Y3k8n7ll5lj2js7p1t3u0DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y3k8n7ll5lj2js7p1t3u0_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Y8E2Q0QW9PS3KL7C1N0Z1DAYNIGHT: {
          if ("layout/y8e2q0qw9ps3kl7c1n0z1_day_night_0".equals(tag)) {
            return new Y8e2q0qw9ps3kl7c1n0z1DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y8e2q0qw9ps3kl7c1n0z1_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Z0X1L4NX1SJ7WU4E8O6H5DAYNIGHT: {
          if ("layout/z0x1l4nx1sj7wu4e8o6h5_day_night_0".equals(tag)) {
            return new Z0x1l4nx1sj7wu4e8o6h5DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for z0x1l4nx1sj7wu4e8o6h5_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_Z4J6Z1TW8OX3PL9Y0H5J5DAYNIGHT: {
          if ("layout/z4j6z1tw8ox3pl9y0h5j5_day_night_0".equals(tag)) {
            return new Z4j6z1tw8ox3pl9y0h5j5DayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for z4j6z1tw8ox3pl9y0h5j5_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDAYNIGHT: {
          // Example: a root tagged "layout/login_day_night_0" yields a LoginDayNightBindingImpl. A
          // root tagged "layout/login_day_night_1" or "layout/message_day_night_0" reaches the
          // throw below, even though the resource id matched.
          if ("layout/login_day_night_0".equals(tag)) {
            return new LoginDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLINVITEDAYNIGHT: {
          if ("layout/call_invite_day_night_0".equals(tag)) {
            return new CallInviteDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_invite_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERDAYNIGHT: {
          if ("layout/discover_day_night_0".equals(tag)) {
            return new DiscoverDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDAYNIGHT: {
          // The tag must match in full, so "layout/message_all_day_night_0" does not satisfy this
          // check despite the shared start; it is handled by index 45.
          if ("layout/message_day_night_0".equals(tag)) {
            return new MessageDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_FANSDAYNIGHT: {
          if ("layout/fans_day_night_0".equals(tag)) {
            return new FansDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fans_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLANGUAGEDAYNIGHT: {
          if ("layout/fragment_setting_language_day_night_0".equals(tag)) {
            return new FragmentSettingLanguageDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_language_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYVIDEO: {
          // The expected tag follows the resource name, so it has no _day_night part.
          if ("layout/fragment_day_video_0".equals(tag)) {
            return new FragmentDayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLEDDAYNIGHT: {
          if ("layout/fragment_called_day_night_0".equals(tag)) {
            return new FragmentCalledDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_called_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEDAYNIGHT: {
          // language_day_night (44) and fragment_setting_language_day_night (41) are distinct
          // layouts with distinct tags. A root carrying one tag is rejected if asked to bind as
          // the other.
          if ("layout/language_day_night_0".equals(tag)) {
            return new LanguageDayNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_day_night is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEALLDAYNIGHT: {
          if ("layout/message_all_day_night_0".equals(tag)) {
            return new MessageAllDayNightBindingImpl(component, view);
          }
          // This is the last case. Like every other one, it throws rather than falling through,
          // since a mismatched tag under a known layout id is treated as an error.
          throw new IllegalArgumentException("The tag for message_all_day_night is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table had no entry for layoutId, because every case inside the block
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout given as several root views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, an unknown layout id skips the tag check entirely.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here. A tagged first view lets control
        // leave the block.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for any input that
    // passes the checks above.
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check: it turns a root tag string into a layout resource
   * id, with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 without touching the map.
      return 0;
    }
    // HashMap.get gives null for a tag that is not one of the 45 keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, which would throw NullPointerException on null.
    // Example: "layout/fans_day_night_0" gives R.layout.fans_day_night, while
    // "layout/fans_day_night_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup. Example: 12 gives "languageVM".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 33 comes back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list holding fresh mapper instances is built on every call. The capacity of 6
    // matches the six entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dallario.streamap.DataBinderMapperImpl());
    // The three bindingcollectionadapter2 mappers cover the core package and its recyclerview and
    // viewpager2 subpackages, each listed separately.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // The caller gets the list itself, and nothing here keeps a reference to it.
    return result;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. The ids run densely from 0
   * to 33. From 1 on, the names are in ascending character order: "b3followVM" comes before
   * "baseViewModel" because the digit sorts before the letter.
   */
  public static class InnerBrLookup {
    /**
     * The capacity 34 equals the number of entries, ids 0 through 33.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is reserved for "_all", which covers every bindable property at once. The named
      // variables begin at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "b3followVM");
      sKeys.put(2, "baseViewModel");
      sKeys.put(3, "beinviteCallVM");
      sKeys.put(4, "c9bindLoginVM");
      sKeys.put(5, "discoverLikeVM");
      sKeys.put(6, "discoverListVM");
      sKeys.put(7, "discoverPopularVM");
      sKeys.put(8, "discoverVM");
      sKeys.put(9, "fansVM");
      sKeys.put(10, "imchatVM");
      sKeys.put(11, "inviteCallVM");
      sKeys.put(12, "languageVM");
      // Not every name here ends in VM: layoutManager (13) and lineManager (14) sit in the same
      // table as the view-model variables.
      sKeys.put(13, "layoutManager");
      sKeys.put(14, "lineManager");
      sKeys.put(15, "loginVM");
      sKeys.put(16, "mainVM");
      sKeys.put(17, "matchIndexVM");
      sKeys.put(18, "matchRandomVM");
      sKeys.put(19, "messageAllVM");
      sKeys.put(20, "messageCalledVM");
      sKeys.put(21, "messageVM");
      sKeys.put(22, "msgFollowingVM");
      sKeys.put(23, "myVM");
      sKeys.put(24, "newHostVM");
      sKeys.put(25, "personVM");
      sKeys.put(26, "recommendProviderVM");
      sKeys.put(27, "settingLanguageViewModel");
      sKeys.put(28, "settingVM");
      sKeys.put(29, "userCenterVM");
      sKeys.put(30, "videoChatVM");
      sKeys.put(31, "videoHomeVM");
      sKeys.put(32, "webVM");
      // 33 is the highest id, so convertBrIdToString(34) returns null.
      sKeys.put(33, "welcomeVM");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder. Each key is the exact tag string expected on a
   * layout's root view, and each value is that layout's resource id. It holds 45 entries, one for
   * each local index.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The values are the same resource ids that INTERNAL_LAYOUT_ID_LOOKUP is keyed by. A tag can
     * therefore go through getLayoutId and the result can be passed straight into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the matching case
      // compares against. Changing a key here but not there would make getLayoutId report a layout
      // whose binding then fails the tag check.
      sKeys.put("layout/b6f5m0pt7km9pv9l5c0f9_day_night_0", R.layout.b6f5m0pt7km9pv9l5c0f9_day_night);
      sKeys.put("layout/b7g1y2gm0tb5er3j0e1y5_day_night_0", R.layout.b7g1y2gm0tb5er3j0e1y5_day_night);
      sKeys.put("layout/c7u7x8sq0pe8ih1z0d8j3_day_night_0", R.layout.c7u7x8sq0pe8ih1z0d8j3_day_night);
      sKeys.put("layout/c8n4m2es8vf0fl8e1o7x7_day_night_0", R.layout.c8n4m2es8vf0fl8e1o7x7_day_night);
      sKeys.put("layout/d2p8j2bt2zk0kj5e2r9n2_day_night_0", R.layout.d2p8j2bt2zk0kj5e2r9n2_day_night);
      sKeys.put("layout/e1q3m4hh4hf4wm8j6e9r8_day_night_0", R.layout.e1q3m4hh4hf4wm8j6e9r8_day_night);
      sKeys.put("layout/g0m3q0yc8jd9ti3q6k5h2_day_night_0", R.layout.g0m3q0yc8jd9ti3q6k5h2_day_night);
      sKeys.put("layout/g2h4n5xs1ux8jp4w8w6y3_day_night_0", R.layout.g2h4n5xs1ux8jp4w8w6y3_day_night);
      sKeys.put("layout/g4s0r6br3vx6zk5x7d1p6_day_night_0", R.layout.g4s0r6br3vx6zk5x7d1p6_day_night);
      sKeys.put("layout/i8l4r9nx7if6kp1v1t7y3_day_night_0", R.layout.i8l4r9nx7if6kp1v1t7y3_day_night);
      sKeys.put("layout/j2b8c9lc3du4ln0j5w3d8_day_night_0", R.layout.j2b8c9lc3du4ln0j5w3d8_day_night);
      sKeys.put("layout/j8f0o8ht9st2rr7s3s3h3_day_night_0", R.layout.j8f0o8ht9st2rr7s3s3h3_day_night);
      sKeys.put("layout/k4s2v2we1uv1du9o6p5o0_day_night_0", R.layout.k4s2v2we1uv1du9o6p5o0_day_night);
      sKeys.put("layout/l6x7s6tn1bv4qi4r6n3p6_day_night_0", R.layout.l6x7s6tn1bv4qi4r6n3p6_day_night);
      sKeys.put("layout/m6p7q5sz4jz3et4f4i2u0_day_night_0", R.layout.m6p7q5sz4jz3et4f4i2u0_day_night);
      sKeys.put("layout/q4b3t5ow3mm3el6d4w4v3_day_night_0", R.layout.q4b3t5ow3mm3el6d4w4v3_day_night);
      sKeys.put("layout/r0t1x3tr1fd6to0x2r8t2_day_night_0", R.layout.r0t1x3tr1fd6to0x2r8t2_day_night);
      sKeys.put("layout/r1r2r5hj8tr9ue6w5f8e2_day_night_0", R.layout.r1r2r5hj8tr9ue6w5f8e2_day_night);
      sKeys.put("layout/r3y7e2lz2pl2gh4u4i5c0_day_night_0", R.layout.r3y7e2lz2pl2gh4u4i5c0_day_night);
      sKeys.put("layout/r6d2f3kk6ms6lx8u1s6u6_day_night_0", R.layout.r6d2f3kk6ms6lx8u1s6u6_day_night);
      sKeys.put("layout/s5r0q4te7kc8ci8d0d9n0_day_night_0", R.layout.s5r0q4te7kc8ci8d0d9n0_day_night);
      sKeys.put("layout/t8u4i7ey6we1ow9v7d0s5_day_night_0", R.layout.t8u4i7ey6we1ow9v7d0s5_day_night);
      sKeys.put("layout/t9l4y9ek4wr5ub7m6g7j0_day_night_0", R.layout.t9l4y9ek4wr5ub7m6g7j0_day_night);
      sKeys.put("layout/u5u0f0om1ze0nz4e2k5r6_day_night_0", R.layout.u5u0f0om1ze0nz4e2k5r6_day_night);
      sKeys.put("layout/u8c7z2ol3xc0ti9s6f7r4_day_night_0", R.layout.u8c7z2ol3xc0ti9s6f7r4_day_night);
      sKeys.put("layout/v2i7v6ul8jx2rs1j4y3c9_day_night_0", R.layout.v2i7v6ul8jx2rs1j4y3c9_day_night);
      sKeys.put("layout/v4b9c8ly1zn4sz0o5i3d5_day_night_0", R.layout.v4b9c8ly1zn4sz0o5i3d5_day_night);
      sKeys.put("layout/w1u3h3kj3ct1yd8z3f5t2_day_night_0", R.layout.w1u3h3kj3ct1yd8z3f5t2_day_night);
      sKeys.put("layout/w5z9x7fz0tx7uu9e3c7p7_day_night_0", R.layout.w5z9x7fz0tx7uu9e3c7p7_day_night);
      sKeys.put("layout/w6i9p3hb0gi3wx5g0h4w8_day_night_0", R.layout.w6i9p3hb0gi3wx5g0h4w8_day_night);
      sKeys.put("layout/y1w1f1mr8uu6zo6c9y2d6_day_night_0", R.layout.y1w1f1mr8uu6zo6c9y2d6_day_night);
      sKeys.put("layout/y3k8n7ll5lj2js7p1t3u0_day_night_0", R.layout.y3k8n7ll5lj2js7p1t3u0_day_night);
      sKeys.put("layout/y8e2q0qw9ps3kl7c1n0z1_day_night_0", R.layout.y8e2q0qw9ps3kl7c1n0z1_day_night);
      sKeys.put("layout/z0x1l4nx1sj7wu4e8o6h5_day_night_0", R.layout.z0x1l4nx1sj7wu4e8o6h5_day_night);
      sKeys.put("layout/z4j6z1tw8ox3pl9y0h5j5_day_night_0", R.layout.z4j6z1tw8ox3pl9y0h5j5_day_night);
      // Example: this entry pairs "layout/login_day_night_0" with R.layout.login_day_night, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 36.
      sKeys.put("layout/login_day_night_0", R.layout.login_day_night);
      sKeys.put("layout/call_invite_day_night_0", R.layout.call_invite_day_night);
      sKeys.put("layout/discover_day_night_0", R.layout.discover_day_night);
      sKeys.put("layout/message_day_night_0", R.layout.message_day_night);
      sKeys.put("layout/fans_day_night_0", R.layout.fans_day_night);
      sKeys.put("layout/fragment_setting_language_day_night_0", R.layout.fragment_setting_language_day_night);
      // The only key built from a name without _day_night, matching the tag checked for index 42.
      sKeys.put("layout/fragment_day_video_0", R.layout.fragment_day_video);
      sKeys.put("layout/fragment_called_day_night_0", R.layout.fragment_called_day_night);
      sKeys.put("layout/language_day_night_0", R.layout.language_day_night);
      // Last of the 45 entries. The order follows the constants, but HashMap lookup does not
      // depend on it.
      sKeys.put("layout/message_all_day_night_0", R.layout.message_all_day_night);
    }
  }
}
