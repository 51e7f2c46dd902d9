/*
 * Holds fixed integer tables: named int arrays of numeric identifiers, plus int constants whose
 * names pair a prefix with one of those arrays and give a position inside it. A value is read as
 * Prefix[Prefix_indexN]; for example AppBarLayout[AppBarLayout_index3] yields 2130968960, the
 * fourth element. There are no methods and no state beyond these static fields, so no call order
 * applies. Each index constant, checked against the array with its prefix, is below that array's
 * length. Many arrays have no index constants at all, and some positions inside indexed arrays
 * have no named constant.
 */
package app.resources;

/**
 * Final class with only static members, used purely through qualified names. The int constants are
 * compile-time constants: javac copies their values into any class that reads them, so changing a
 * number here reaches those callers only after they are recompiled too. A position is meaningful
 * only against the array of the same prefix, because the same value often sits at different
 * positions in different arrays.
 */
public final class ResourceIds {
    // Index constants: each names a position within the attribute array of the same prefix.
    public static final int AppBarLayout_index0=0;
    /**
     * AppBarLayout has eight elements, so index0 through index7 cover it fully; index1 selects
     * 16843919 and index7 selects 2130969570.
     */
    public static final int AppBarLayout_index1=1;
    public static final int AppBarLayout_index2=2;
    public static final int AppBarLayout_index3=3;
    /**
     * Positions 0 to 2 of AppBarLayout hold the three values near 16.8 million, and positions 3 to
     * 7 hold the larger values, starting with 2130968960 at index3.
     */
    public static final int AppBarLayout_index4=4;
    public static final int AppBarLayout_index5=5;
    public static final int AppBarLayout_index6=6;
    public static final int AppBarLayout_index7=7;

    /**
     * AnimateLayoutChangeDetector_Transition has three elements, 2130969235 to 2130969237 in
     * consecutive order, so index0 to index2 map one to one onto them.
     */
    public static final int AnimateLayoutChangeDetector_Transition_index0=0;
    public static final int AnimateLayoutChangeDetector_Transition_index1=1;
    public static final int AnimateLayoutChangeDetector_Transition_index2=2;

    /**
     * BottomSheetBehavior_Layout has 22 elements, but the constants run only from index0 to
     * index20; position 21, which holds 2130969512, has no named constant.
     */
    public static final int BottomSheetBehavior_Layout_index0=0;
    public static final int BottomSheetBehavior_Layout_index1=1;
    public static final int BottomSheetBehavior_Layout_index2=2;
    public static final int BottomSheetBehavior_Layout_index3=3;
    public static final int BottomSheetBehavior_Layout_index4=4;
    public static final int BottomSheetBehavior_Layout_index5=5;
    public static final int BottomSheetBehavior_Layout_index6=6;
    public static final int BottomSheetBehavior_Layout_index7=7;
    public static final int BottomSheetBehavior_Layout_index8=8;
    public static final int BottomSheetBehavior_Layout_index9=9;
    /**
     * index10 selects 2130968680. The array has no 2130968678, so position 8 holds 2130968677 and
     * position 9 holds 2130968679; a position cannot be worked out by subtracting the first value
     * from a target value.
     */
    public static final int BottomSheetBehavior_Layout_index10=10;
    public static final int BottomSheetBehavior_Layout_index11=11;
    public static final int BottomSheetBehavior_Layout_index12=12;
    public static final int BottomSheetBehavior_Layout_index13=13;
    public static final int BottomSheetBehavior_Layout_index14=14;
    public static final int BottomSheetBehavior_Layout_index15=15;
    public static final int BottomSheetBehavior_Layout_index16=16;
    public static final int BottomSheetBehavior_Layout_index17=17;
    public static final int BottomSheetBehavior_Layout_index18=18;
    public static final int BottomSheetBehavior_Layout_index19=19;
    /**
     * The last named position, 20, holds 2130969504, the same value that MaterialShape holds at
     * position 0.
     */
    public static final int BottomSheetBehavior_Layout_index20=20;

    /**
     * Chip has 42 elements, positions 0 to 41. No constant names position 2 (16842904) or position
     * 38 (2130969512).
     */
    public static final int Chip_index0=0;
    public static final int Chip_index1=1;
    /**
     * Chip_index3 directly follows Chip_index1 in the names, but position 2 is still part of the
     * array. Renumbering the later constants downward to close that gap would point every later
     * name at a different value.
     */
    public static final int Chip_index3=3;
    public static final int Chip_index4=4;
    public static final int Chip_index5=5;
    public static final int Chip_index6=6;
    public static final int Chip_index7=7;
    public static final int Chip_index8=8;
    public static final int Chip_index9=9;
    public static final int Chip_index10=10;
    public static final int Chip_index11=11;
    public static final int Chip_index12=12;
    public static final int Chip_index13=13;
    public static final int Chip_index14=14;
    public static final int Chip_index15=15;
    public static final int Chip_index16=16;
    public static final int Chip_index17=17;
    public static final int Chip_index18=18;
    public static final int Chip_index19=19;
    public static final int Chip_index20=20;
    public static final int Chip_index21=21;
    public static final int Chip_index22=22;
    public static final int Chip_index23=23;
    public static final int Chip_index24=24;
    public static final int Chip_index25=25;
    public static final int Chip_index26=26;
    public static final int Chip_index27=27;
    public static final int Chip_index28=28;
    public static final int Chip_index29=29;
    public static final int Chip_index30=30;
    public static final int Chip_index31=31;
    public static final int Chip_index32=32;
    public static final int Chip_index33=33;
    public static final int Chip_index34=34;
    public static final int Chip_index35=35;
    public static final int Chip_index36=36;
    public static final int Chip_index37=37;
    /**
     * After index37 (2130969504), the next named position is 39 (2130969521); position 38 holds
     * 2130969512.
     */
    public static final int Chip_index39=39;
    public static final int Chip_index40=40;
    /**
     * Chip_index41 names the last element of Chip, 2130969692; any index of 42 or higher on that
     * array throws ArrayIndexOutOfBoundsException.
     */
    public static final int Chip_index41=41;

    /**
     * ClipboardMediaSourceComponent has two elements: index0 gives 2130968784 and index1 gives
     * 2130968787.
     */
    public static final int ClipboardMediaSourceComponent_index0=0;
    public static final int ClipboardMediaSourceComponent_index1=1;

    /**
     * CollapsableToolbar has three elements. Its index1 value, 2130969296, is also the only
     * element of RadialViewGroup, so an equal value in two arrays does not imply an equal
     * position.
     */
    public static final int CollapsableToolbar_index0=0;
    public static final int CollapsableToolbar_index1=1;
    public static final int CollapsableToolbar_index2=2;

    /**
     * ExtendedFloatingActionButtonBehavior_Layout has two elements, and its index0 holds
     * 2130968671, the same value as KeyCycleOscillator's single element. Both index constants
     * equal 0, yet each is meant for its own array.
     */
    public static final int ExtendedFloatingActionButtonBehavior_Layout_index0=0;
    public static final int ExtendedFloatingActionButtonBehavior_Layout_index1=1;

    /**
     * KeyCycleOscillator has exactly one element, so 0 is the only valid index.
     */
    public static final int KeyCycleOscillator_index0=0;

    /**
     * Marker has three elements: two values near 16.8 million at positions 0 and 1, then
     * 2130969066 at position 2.
     */
    public static final int Marker_index0=0;
    public static final int Marker_index1=1;
    public static final int Marker_index2=2;

    /**
     * MaterialAutoCompleteTextView has six elements, all named by index0 to index5; index2 to
     * index5 select the four consecutive values 2130969527 to 2130969530.
     */
    public static final int MaterialAutoCompleteTextView_index0=0;
    public static final int MaterialAutoCompleteTextView_index1=1;
    public static final int MaterialAutoCompleteTextView_index2=2;
    public static final int MaterialAutoCompleteTextView_index3=3;
    public static final int MaterialAutoCompleteTextView_index4=4;
    public static final int MaterialAutoCompleteTextView_index5=5;

    /**
     * MaterialButton has 21 elements; the constants cover positions 0 to 16, and 19 and 20.
     */
    public static final int MaterialButton_index0=0;
    public static final int MaterialButton_index1=1;
    public static final int MaterialButton_index2=2;
    public static final int MaterialButton_index3=3;
    public static final int MaterialButton_index4=4;
    public static final int MaterialButton_index5=5;
    public static final int MaterialButton_index6=6;
    public static final int MaterialButton_index7=7;
    public static final int MaterialButton_index8=8;
    public static final int MaterialButton_index9=9;
    public static final int MaterialButton_index10=10;
    public static final int MaterialButton_index11=11;
    public static final int MaterialButton_index12=12;
    public static final int MaterialButton_index13=13;
    public static final int MaterialButton_index14=14;
    public static final int MaterialButton_index15=15;
    public static final int MaterialButton_index16=16;
    /**
     * Positions 17 and 18, between index16 and index19, hold 2130969504 and 2130969512.
     * MaterialShape holds the same pair at its positions 0 and 1.
     */
    public static final int MaterialButton_index19=19;
    /**
     * index20 names the final element, 2130969573.
     */
    public static final int MaterialButton_index20=20;

    /**
     * MaterialButtonToggleGroup has three elements, each with a named position.
     */
    public static final int MaterialButtonToggleGroup_index0=0;
    public static final int MaterialButtonToggleGroup_index1=1;
    public static final int MaterialButtonToggleGroup_index2=2;

    /**
     * MaterialCalendar has 10 elements. The constants start at index1, so position 0 (16843277)
     * has no name, and position 5 (2130969391) is also unnamed between index4 and index6.
     */
    public static final int MaterialCalendar_index1=1;
    public static final int MaterialCalendar_index2=2;
    public static final int MaterialCalendar_index3=3;
    public static final int MaterialCalendar_index4=4;
    /**
     * index6 selects 2130969466, not 2130969391, because position 5 is skipped by the names but
     * not by the array.
     */
    public static final int MaterialCalendar_index6=6;
    public static final int MaterialCalendar_index7=7;
    public static final int MaterialCalendar_index8=8;
    public static final int MaterialCalendar_index9=9;

    /**
     * MaterialCalendarItem has 10 elements, all named. Its first four values, 16843191 to
     * 16843194, are also positions 1 to 4 of MaterialButton, so 16843191 is at index0 here and at
     * index1 there.
     */
    public static final int MaterialCalendarItem_index0=0;
    public static final int MaterialCalendarItem_index1=1;
    public static final int MaterialCalendarItem_index2=2;
    public static final int MaterialCalendarItem_index3=3;
    public static final int MaterialCalendarItem_index4=4;
    public static final int MaterialCalendarItem_index5=5;
    public static final int MaterialCalendarItem_index6=6;
    public static final int MaterialCalendarItem_index7=7;
    public static final int MaterialCalendarItem_index8=8;
    public static final int MaterialCalendarItem_index9=9;

    /**
     * MaterialCheckBox has three elements. 2130969771 is at index2 here but at index1 in
     * MaterialRadioButton, and it is the only element of SwitchMaterial.
     */
    public static final int MaterialCheckBox_index0=0;
    public static final int MaterialCheckBox_index1=1;
    public static final int MaterialCheckBox_index2=2;

    /**
     * MaterialRadioButton has two elements, and both also appear in MaterialCheckBox, at positions
     * 0 and 2.
     */
    public static final int MaterialRadioButton_index0=0;
    public static final int MaterialRadioButton_index1=1;

    /**
     * MaterialShape holds only 2130969504 and 2130969512. The same two values, in the same order,
     * occur inside several larger arrays, such as Chip, MaterialButton, NavigationView,
     * SnackbarLayout and TextInputLayout.
     */
    public static final int MaterialShape_index0=0;
    public static final int MaterialShape_index1=1;

    /**
     * MaterialTextAppearance has three elements. Positions 1 and 2 match MaterialTextView's
     * positions 1 and 2, while position 0 differs: 16843958 here and 16842804 there.
     */
    public static final int MaterialTextAppearance_index0=0;
    public static final int MaterialTextAppearance_index1=1;
    public static final int MaterialTextAppearance_index2=2;

    /**
     * MaterialTextView has three elements. Its index0 value, 16842804, is also position 0 of
     * ThemeTextAppearance, AppCompatTextView, AppCompatTextHelper, Chip and Tooltip.
     */
    public static final int MaterialTextView_index0=0;
    public static final int MaterialTextView_index1=1;
    public static final int MaterialTextView_index2=2;

    /**
     * NavigationView has 35 elements, positions 0 to 34. The constants skip 28 and 29, which hold
     * 2130969504 and 2130969512.
     */
    public static final int NavigationView_index0=0;
    public static final int NavigationView_index1=1;
    public static final int NavigationView_index2=2;
    public static final int NavigationView_index3=3;
    public static final int NavigationView_index4=4;
    public static final int NavigationView_index5=5;
    public static final int NavigationView_index6=6;
    public static final int NavigationView_index7=7;
    public static final int NavigationView_index8=8;
    public static final int NavigationView_index9=9;
    public static final int NavigationView_index10=10;
    public static final int NavigationView_index11=11;
    public static final int NavigationView_index12=12;
    public static final int NavigationView_index13=13;
    public static final int NavigationView_index14=14;
    public static final int NavigationView_index15=15;
    public static final int NavigationView_index16=16;
    public static final int NavigationView_index17=17;
    public static final int NavigationView_index18=18;
    public static final int NavigationView_index19=19;
    public static final int NavigationView_index20=20;
    public static final int NavigationView_index21=21;
    public static final int NavigationView_index22=22;
    public static final int NavigationView_index23=23;
    public static final int NavigationView_index24=24;
    public static final int NavigationView_index25=25;
    public static final int NavigationView_index26=26;
    public static final int NavigationView_index27=27;
    /**
     * index30 selects 2130969575. The jump from index27 reflects the two unnamed positions, not a
     * shorter array.
     */
    public static final int NavigationView_index30=30;
    public static final int NavigationView_index31=31;
    public static final int NavigationView_index32=32;
    public static final int NavigationView_index33=33;
    /**
     * index34 names the last element of NavigationView, 2130969742.
     */
    public static final int NavigationView_index34=34;

    /**
     * RadialViewGroup, ScrimInsetsFrameLayout and ScrollView each have a single element, so index0
     * is their only valid position.
     */
    public static final int RadialViewGroup_index0=0;

    public static final int ScrimInsetsFrameLayout_index0=0;

    public static final int ScrollView_index0=0;

    /**
     * ShapeAppearance has ten elements, from 2130968875 to 2130968885. 2130968880 is absent, so
     * index5 selects 2130968881 rather than the first value plus five.
     */
    public static final int ShapeAppearance_index0=0;
    public static final int ShapeAppearance_index1=1;
    public static final int ShapeAppearance_index2=2;
    public static final int ShapeAppearance_index3=3;
    public static final int ShapeAppearance_index4=4;
    public static final int ShapeAppearance_index5=5;
    public static final int ShapeAppearance_index6=6;
    public static final int ShapeAppearance_index7=7;
    public static final int ShapeAppearance_index8=8;
    public static final int ShapeAppearance_index9=9;

    /**
     * SnackbarLayout has ten elements, all named; index0 is 16843039 and index6 is 2130968960.
     */
    public static final int SnackbarLayout_index0=0;
    public static final int SnackbarLayout_index1=1;
    public static final int SnackbarLayout_index2=2;
    public static final int SnackbarLayout_index3=3;
    public static final int SnackbarLayout_index4=4;
    public static final int SnackbarLayout_index5=5;
    public static final int SnackbarLayout_index6=6;
    public static final int SnackbarLayout_index7=7;
    /**
     * Positions 8 and 9 hold the same two values as MaterialShape. Unlike in MaterialButton or
     * NavigationView, they are named here.
     */
    public static final int SnackbarLayout_index8=8;
    public static final int SnackbarLayout_index9=9;

    /**
     * TextAppearance has 16 elements. The constants name positions 0 to 10, 12 and 14, leaving
     * positions 11, 13 and 15 without a name.
     */
    public static final int TextAppearance_index0=0;
    public static final int TextAppearance_index1=1;
    public static final int TextAppearance_index2=2;
    public static final int TextAppearance_index3=3;
    public static final int TextAppearance_index4=4;
    public static final int TextAppearance_index5=5;
    public static final int TextAppearance_index6=6;
    public static final int TextAppearance_index7=7;
    public static final int TextAppearance_index8=8;
    public static final int TextAppearance_index9=9;
    public static final int TextAppearance_index10=10;
    /**
     * index12 selects 2130969054; position 11, just before it, holds 16844165.
     */
    public static final int TextAppearance_index12=12;
    /**
     * index14 selects 2130969632; position 15, the last element, holds 2130969687.
     */
    public static final int TextAppearance_index14=14;

    /**
     * TextInputEditText has one element, 2130969682, so index0 is its only valid position.
     */
    public static final int TextInputEditText_index0=0;

    /**
     * TextInputLayout has 67 elements, positions 0 to 66, more than any other array that has index
     * constants. The constants skip positions 57 and 58, which hold 2130969504 and 2130969512.
     */
    public static final int TextInputLayout_index0=0;
    public static final int TextInputLayout_index1=1;
    public static final int TextInputLayout_index2=2;
    public static final int TextInputLayout_index3=3;
    public static final int TextInputLayout_index4=4;
    public static final int TextInputLayout_index5=5;
    public static final int TextInputLayout_index6=6;
    /**
     * index7 selects 2130968692, the first of the larger values; positions 0 to 6 hold the seven
     * values near 16.8 million.
     */
    public static final int TextInputLayout_index7=7;
    public static final int TextInputLayout_index8=8;
    public static final int TextInputLayout_index9=9;
    public static final int TextInputLayout_index10=10;
    public static final int TextInputLayout_index11=11;
    public static final int TextInputLayout_index12=12;
    public static final int TextInputLayout_index13=13;
    public static final int TextInputLayout_index14=14;
    public static final int TextInputLayout_index15=15;
    public static final int TextInputLayout_index16=16;
    public static final int TextInputLayout_index17=17;
    public static final int TextInputLayout_index18=18;
    public static final int TextInputLayout_index19=19;
    public static final int TextInputLayout_index20=20;
    public static final int TextInputLayout_index21=21;
    public static final int TextInputLayout_index22=22;
    public static final int TextInputLayout_index23=23;
    public static final int TextInputLayout_index24=24;
    public static final int TextInputLayout_index25=25;
    public static final int TextInputLayout_index26=26;
    public static final int TextInputLayout_index27=27;
    public static final int TextInputLayout_index28=28;
    public static final int TextInputLayout_index29=29;
    public static final int TextInputLayout_index30=30;
    public static final int TextInputLayout_index31=31;
    public static final int TextInputLayout_index32=32;
    public static final int TextInputLayout_index33=33;
    public static final int TextInputLayout_index34=34;
    public static final int TextInputLayout_index35=35;
    public static final int TextInputLayout_index36=36;
    public static final int TextInputLayout_index37=37;
    public static final int TextInputLayout_index38=38;
    public static final int TextInputLayout_index39=39;
    public static final int TextInputLayout_index40=40;
    public static final int TextInputLayout_index41=41;
    public static final int TextInputLayout_index42=42;
    public static final int TextInputLayout_index43=43;
    public static final int TextInputLayout_index44=44;
    public static final int TextInputLayout_index45=45;
    public static final int TextInputLayout_index46=46;
    public static final int TextInputLayout_index47=47;
    public static final int TextInputLayout_index48=48;
    public static final int TextInputLayout_index49=49;
    public static final int TextInputLayout_index50=50;
    public static final int TextInputLayout_index51=51;
    public static final int TextInputLayout_index52=52;
    public static final int TextInputLayout_index53=53;
    public static final int TextInputLayout_index54=54;
    public static final int TextInputLayout_index55=55;
    public static final int TextInputLayout_index56=56;
    /**
     * index59 follows index56 directly in the names and selects 2130969557.
     */
    public static final int TextInputLayout_index59=59;
    public static final int TextInputLayout_index60=60;
    public static final int TextInputLayout_index61=61;
    public static final int TextInputLayout_index62=62;
    public static final int TextInputLayout_index63=63;
    public static final int TextInputLayout_index64=64;
    public static final int TextInputLayout_index65=65;
    /**
     * index66 names the last element, 2130969587; index 67 would be out of bounds.
     */
    public static final int TextInputLayout_index66=66;

    /**
     * ThemeTextAppearance has three elements; position 0 holds 16842804, also position 0 of
     * MaterialTextView and AppCompatTextView.
     */
    public static final int ThemeTextAppearance_index0=0;
    public static final int ThemeTextAppearance_index1=1;
    public static final int ThemeTextAppearance_index2=2;

    /**
     * Arrays with no matching _index prefix, such as ActionBar with 29 elements, can only be read
     * by a literal position. Inserting or removing an element shifts every later position for all
     * such readers.
     */
    public static final int[] ActionBar={2130968650,2130968657,2130968658,2130968858,2130968859,2130968860,2130968861,2130968862,2130968863,2130968901,2130968926,2130968927,2130968960,2130969076,2130969083,2130969089,2130969090,2130969094,2130969114,2130969137,2130969260,2130969385,2130969438,2130969457,2130969458,2130969580,2130969584,2130969719,2130969733};
    /**
     * The arrays are public and final, so only the reference is fixed: any code can still
     * overwrite an element, and the change is seen by every other reader of the same array object.
     */
    public static final int[] ActionBarLayout={16842931};
    public static final int[] ActionMenuItemView={16843071};
    /**
     * An empty array: its length is 0, so any index, including 0, throws
     * ArrayIndexOutOfBoundsException, while a loop over it runs zero times.
     */
    public static final int[] ActionMenuView={};
    /**
     * ActionMode begins with 2130968650 and 2130968657, the same first two values as ActionBar,
     * then diverges from position 2 onward.
     */
    public static final int[] ActionMode={2130968650,2130968657,2130968795,2130969076,2130969584,2130969733};
    public static final int[] ActivityChooserView={2130968986,2130969120};
    public static final int[] AlertDialog={16842994,2130968711,2130968712,2130969249,2130969250,2130969381,2130969525,2130969531};
    /**
     * These six values, in the same order, are also the contents of StateListDrawable. The two
     * initializers create separate array objects, so writing into one does not change the other.
     */
    public static final int[] AnimatedStateListDrawableCompat={16843036,16843156,16843157,16843158,16843532,16843533};
    public static final int[] AnimatedStateListDrawableItem={16842960,16843161};
    public static final int[] AnimatedStateListDrawableCompat_Transition={16843161,16843849,16843850,16843851};
    /**
     * The AppBarLayout_index constants apply to this eight-element array only, not to the
     * four-element AppBarLayout_Layout that follows.
     */
    public static final int[] AppBarLayout={16842964,16843919,16844096,2130968960,2130968987,2130969239,2130969240,2130969570};
    public static final int[] AppBarLayout_Layout={2130969563,2130969564,2130969566,2130969567};
    public static final int[] AnimateLayoutChangeDetector_Transition={2130969235,2130969236,2130969237};
    /**
     * AppBarLayoutStates is empty, like ActionMenuView, so it has no valid index.
     */
    public static final int[] AppBarLayoutStates={};
    public static final int[] AppCompatImageView={16843033,2130969554,2130969717,2130969718};
    public static final int[] AppCompatSeekBar={16843074,2130969713,2130969714,2130969715};
    public static final int[] AppCompatTextHelper={16842804,16843117,16843118,16843119,16843120,16843666,16843667};
    /**
     * AppCompatTextView has 22 elements. 2130969054 is at position 16 here but at
     * TextAppearance_index12 in TextAppearance, so TextAppearance constants do not select the same
     * values in this array.
     */
    public static final int[] AppCompatTextView={16842804,2130968644,2130968645,2130968646,2130968647,2130968648,2130968939,2130968940,2130968941,2130968942,2130968944,2130968945,2130968946,2130968947,2130968964,2130969018,2130969054,2130969063,2130969164,2130969242,2130969632,2130969687};
    /**
     * AppCompatTheme has no index constants; a position in it has to be counted by hand from the
     * start of the initializer.
     */
    public static final int[] AppCompatTheme={16842839,16842926,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968615,2130968621,2130968622,2130968623,2130968624,2130968643,2130968686,2130968704,2130968705,2130968706,2130968707,2130968708,2130968714,2130968715,2130968742,2130968752,2130968808,2130968809,2130968810,2130968812,2130968813,2130968814,2130968815,2130968832,2130968834,2130968845,2130968873,2130968917,2130968922,2130968923,2130968929,2130968934,2130968951,2130968952,2130968956,2130968957,2130968959,2130969089,2130969108,2130969245,2130969246,2130969247,2130969248,2130969251,2130969252,2130969253,2130969254,2130969255,2130969256,2130969257,2130969258,2130969259,2130969413,2130969414,2130969415,2130969437,2130969439,2130969465,2130969467,2130969468,2130969469,2130969492,2130969497,2130969499,2130969500,2130969542,2130969543,2130969596,2130969655,2130969657,2130969658,2130969659,2130969661,2130969662,2130969663,2130969664,2130969675,2130969676,2130969735,2130969736,2130969738,2130969739,2130969776,2130969791,2130969792,2130969793,2130969794,2130969795,2130969796,2130969797,2130969798,2130969799,2130969800};
    public static final int[] AutoCompleteTextView={2130968651,2130968661,2130968662,2130968664,2130968665,2130968666,2130969091,2130969092,2130969313,2130969392,2130969774,2130969775};
    public static final int[] Badge={16843065,2130969081,2130969115,2130969325,2130969517,2130969519,2130969747,2130969750,2130969755};
    public static final int[] BottomAppBar={2130968659,2130968960,2130969004,2130969005,2130969006,2130969007,2130969008,2130969084,2130969384,2130969406,2130969408,2130969409};
    public static final int[] BottomNavigationView={16843072,2130969131};
    /**
     * Positions 13 to 19 of BottomSheetBehavior_Layout hold the seven values of Insets, in the
     * same order, so Insets[0] equals BottomSheetBehavior_Layout[13], which is 2130969265.
     */
    public static final int[] BottomSheetBehavior_Layout={16843039,16843040,16843840,2130968659,2130968673,2130968674,2130968675,2130968676,2130968677,2130968679,2130968680,2130968681,2130969070,2130969265,2130969266,2130969267,2130969406,2130969408,2130969409,2130969412,2130969504,2130969512};
    public static final int[] ButtonBarLayout={2130968628};
    public static final int[] Capability={2130969464,2130969515};
    public static final int[] CardView={16843071,16843072,2130968718,2130968719,2130968720,2130968722,2130968723,2130968724,2130968864,2130968865,2130968867,2130968868,2130968870};
    public static final int[] CheckedTextView={16843016,2130968739,2130968740,2130968741};
    /**
     * Target of the Chip_index constants; positions 2 and 38 are the only positions in it without
     * a named constant.
     */
    public static final int[] Chip={16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968745,2130968746,2130968750,2130968751,2130968753,2130968754,2130968755,2130968757,2130968758,2130968759,2130968760,2130968761,2130968762,2130968763,2130968768,2130968769,2130968770,2130968772,2130968788,2130968789,2130968790,2130968791,2130968792,2130968793,2130968794,2130968976,2130969082,2130969095,2130969100,2130969480,2130969504,2130969512,2130969521,2130969677,2130969692};
    public static final int[] ChipLayoutManager={2130968744,2130968764,2130968765,2130968766,2130969501,2130969532,2130969534};
    public static final int[] ClarityMediaSourceComponent={2130969116,2130969118,2130969119};
    public static final int[] ClipboardMediaSourceComponent={2130968784,2130968787};
    public static final int[] CollapsableToolbar={2130968785,2130969296,2130969502};
    public static final int[] CollapsingToolbarLayout={2130968799,2130968800,2130968801,2130968871,2130968989,2130968990,2130968991,2130968992,2130968993,2130968994,2130968995,2130968996,2130969003,2130969065,2130969316,2130969487,2130969489,2130969571,2130969719,2130969721,2130969722,2130969729,2130969732,2130969734};
    public static final int[] CollapsingToolbarLayout_Layout={2130969173,2130969174};
    public static final int[] ColorStateListItem={16843173,16843551,16844359,2130968629,2130969160};
    public static final int[] CompoundButton={16843015,2130968709,2130968716,2130968717};
    /**
     * Constraint, ConstraintLayout_Layout, ConstraintOverride and Layout share long runs of the
     * same values, such as those starting at 2130969175, but each adds or drops entries, so a
     * position found in one does not carry over to another.
     */
    public static final int[] Constraint={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968634,2130968668,2130968669,2130968670,2130968737,2130968853,2130968854,2130968938,2130969034,2130969035,2130969036,2130969037,2130969038,2130969039,2130969040,2130969041,2130969042,2130969043,2130969044,2130969045,2130969046,2130969048,2130969049,2130969050,2130969051,2130969052,2130969072,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969188,2130969189,2130969190,2130969191,2130969192,2130969193,2130969194,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969233,2130969238,2130969375,2130969376,2130969421,2130969429,2130969435,2130969459,2130969460,2130969461,2130969758,2130969760,2130969762,2130969781};
    public static final int[] ConstraintLayout_Layout={16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,16844092,2130968668,2130968669,2130968670,2130968737,2130968776,2130968777,2130968778,2130968779,2130968780,2130968850,2130968853,2130968854,2130969034,2130969035,2130969036,2130969037,2130969038,2130969039,2130969040,2130969041,2130969042,2130969043,2130969044,2130969045,2130969046,2130969048,2130969049,2130969050,2130969051,2130969052,2130969072,2130969167,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969188,2130969189,2130969190,2130969191,2130969192,2130969193,2130969194,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969233,2130969234,2130969238};
    public static final int[] ConstraintLayout_Placeholder={2130968856,2130969434};
    /**
     * ConstraintOverride leaves out 2130969193 and 2130969216, both present in Constraint, so
     * every value after each of those points sits at a lower position than in Constraint.
     */
    public static final int[] ConstraintOverride={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968634,2130968668,2130968669,2130968670,2130968737,2130968849,2130968853,2130968854,2130968916,2130968938,2130969034,2130969035,2130969036,2130969037,2130969038,2130969039,2130969040,2130969041,2130969042,2130969043,2130969044,2130969045,2130969046,2130969048,2130969049,2130969050,2130969051,2130969052,2130969072,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969188,2130969189,2130969190,2130969191,2130969192,2130969194,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969217,2130969218,2130969219,2130969220,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969233,2130969238,2130969375,2130969376,2130969421,2130969429,2130969435,2130969461,2130969760,2130969762};
    public static final int[] CoordinatorLayout={2130969159,2130969569};
    public static final int[] CoordinatorLayout_Layout={16842931,2130969170,2130969171,2130969172,2130969221,2130969231,2130969232};
    public static final int[] CustomAttribute={2130968641,2130968895,2130968896,2130968897,2130968898,2130968899,2130968900,2130968902,2130968903,2130968904,2130969322};
    public static final int[] DrawerArrowToggle={2130968639,2130968640,2130968667,2130968807,2130968943,2130969069,2130969541,2130969698};
    public static final int[] DrawerLayout={2130968960};
    public static final int[] ExtendedFloatingActionButton={2130968798,2130968960,2130968997,2130969082,2130969521,2130969526};
    /**
     * Its position 0 holds 2130968671, the same value as the single element of KeyCycleOscillator
     * two lines below.
     */
    public static final int[] ExtendedFloatingActionButtonBehavior_Layout={2130968671,2130968672};
    public static final int[] FloatingActionButton={16842766,2130968659,2130968660,2130968685,2130968960,2130968976,2130969009,2130969010,2130969082,2130969093,2130969315,2130969455,2130969480,2130969504,2130969512,2130969521,2130969770};
    public static final int[] KeyCycleOscillator={2130968671};
    public static final int[] FlowLayout={2130969148,2130969243};
    public static final int[] FontFamily={2130969055,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061};
    public static final int[] FontFamilyFont={16844082,16844083,16844095,16844143,16844144,2130969053,2130969062,2130969063,2130969064,2130969767};
    public static final int[] Marker={16843017,16843264,2130969066};
    /**
     * Fragment has three elements and FragmentContainerView has two. 16842961 is at position 2 in
     * Fragment but at position 1 in FragmentContainerView.
     */
    public static final int[] Fragment={16842755,16842960,16842961};
    public static final int[] FragmentContainerView={16842755,16842961};
    public static final int[] GradientColor={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    public static final int[] GradientColorItem={16843173,16844052};
    public static final int[] ImageFilterView={2130968631,2130968682,2130968703,2130968872,2130968892,2130969109,2130969110,2130969111,2130969112,2130969404,2130969482,2130969483,2130969484,2130969783};
    public static final int[] Insets={2130969265,2130969266,2130969267,2130969406,2130969408,2130969409,2130969412};
    public static final int[] KeyAttribute={16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968894,2130969068,2130969375,2130969377,2130969758,2130969760,2130969762};
    /**
     * KeyCycle and KeyTimeCycle both have 21 elements and match over the first 16 positions. At
     * position 16, KeyCycle holds 2130969785 and KeyTimeCycle holds 2130969784, and only KeyCycle
     * contains 2130969789.
     */
    public static final int[] KeyCycle={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968894,2130969068,2130969375,2130969377,2130969760,2130969762,2130969785,2130969786,2130969787,2130969788,2130969789};
    public static final int[] KeyPosition={2130968894,2130968938,2130969068,2130969157,2130969377,2130969421,2130969423,2130969424,2130969425,2130969426,2130969535,2130969760};
    public static final int[] KeyTimeCycle={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968894,2130969068,2130969375,2130969377,2130969760,2130969762,2130969784,2130969785,2130969786,2130969787,2130969788};
    public static final int[] KeyTrigger={2130969068,2130969377,2130969378,2130969379,2130969394,2130969396,2130969397,2130969764,2130969765,2130969766,2130969778,2130969779,2130969780};
    /**
     * Layout leaves out 2130969209, which Constraint contains, so positions after that point
     * differ from Constraint's.
     */
    public static final int[] Layout={16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968668,2130968669,2130968670,2130968737,2130968853,2130968854,2130969072,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969188,2130969189,2130969190,2130969191,2130969192,2130969193,2130969194,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969233,2130969238,2130969314,2130969318,2130969324,2130969328};
    public static final int[] LinearLayoutCompat={16842927,16842948,16843046,16843047,16843048,2130968927,2130968932,2130969319,2130969520};
    public static final int[] LinearLayoutCompat_Layout={16842931,16842996,16842997,16843137};
    public static final int[] LinearProgressIndicator={2130969113,2130969117};
    public static final int[] ListPopupWindow={16843436,16843437};
    public static final int[] MagicDirectionalText={2130968652,2130968653,2130968654,2130968655};
    public static final int[] MaterialAlertDialogTheme={2130969268,2130969269,2130969270,2130969271,2130969272,2130969273};
    public static final int[] MaterialAutoCompleteTextView={16843296,16843916,2130969527,2130969528,2130969529,2130969530};
    /**
     * Target of the MaterialButton_index constants; positions 17 and 18, holding 2130969504 and
     * 2130969512, have no named constant.
     */
    public static final int[] MaterialButton={16842964,16843191,16843192,16843193,16843194,16843237,2130968659,2130968660,2130968880,2130968960,2130969094,2130969096,2130969097,2130969098,2130969101,2130969102,2130969480,2130969504,2130969512,2130969572,2130969573};
    public static final int[] MaterialButtonToggleGroup={2130968743,2130969501,2130969534};
    /**
     * Values such as 2130969803 are below Integer.MAX_VALUE (2147483647), so they compile as plain
     * int literals; a literal above that limit would be rejected as an int.
     */
    public static final int[] MaterialCalendar={16843277,2130968905,2130968906,2130968907,2130968908,2130969391,2130969466,2130969801,2130969802,2130969803};
    public static final int[] MaterialCalendarItem={16843191,16843192,16843193,16843194,2130969129,2130969141,2130969142,2130969149,2130969150,2130969154};
    public static final int[] MaterialCardView={16843237,2130968721,2130968745,2130968747,2130968748,2130968749,2130968750,2130969480,2130969504,2130969512,2130969565,2130969572,2130969573};
    public static final int[] MaterialCheckBox={2130968716,2130968736,2130969771};
    public static final int[] MaterialDivider={2130968928,2130968930,2130968931,2130968933,2130969165};
    public static final int[] MaterialRadioButton={2130968716,2130969771};
    /**
     * MaterialShape is the two-element array behind MaterialShape_index0 and MaterialShape_index1.
     */
    public static final int[] MaterialShape={2130969504,2130969512};
    public static final int[] MaterialSwitch={2130969701,2130969702,2130969703,2130969751,2130969752,2130969753};
    public static final int[] MaterialTextAppearance={16843958,16844159,2130969242};
    public static final int[] MaterialTextView={16842804,16844159,2130969242};
    public static final int[] MaterialTimePicker={2130968786,2130969158};
    public static final int[] MaterialToolbar={2130969261,2130969263,2130969384,2130969581,2130969720};
    public static final int[] MenuGroup={16842766,16842960,16843156,16843230,16843231,16843232};
    public static final int[] MenuItem={16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968591,2130968611,2130968613,2130968630,2130968857,2130969101,2130969102,2130969393,2130969518,2130969741};
    public static final int[] MenuView={16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969454,2130969574};
    public static final int[] MockView={2130969329,2130969330,2130969331,2130969332,2130969333,2130969334};
    public static final int[] Motion={2130968633,2130968634,2130968938,2130969374,2130969376,2130969421,2130969459,2130969460,2130969461,2130969760};
    public static final int[] MotionEffect={2130969395,2130969398};
    public static final int[] MotionLayout={2130968637,2130968893,2130969167,2130969335,2130969375,2130969522};
    public static final int[] MotionScene={2130968909,2130969168};
    public static final int[] MotionTelltales={2130969629,2130969630,2130969631};
    public static final int[] NavigationBarActiveIndicator={16843093,16843097,16843173,2130969264,2130969504};
    public static final int[] NavigationBarView={2130968659,2130968960,2130969127,2130969128,2130969133,2130969134,2130969138,2130969139,2130969140,2130969152,2130969153,2130969154,2130969163,2130969320};
    public static final int[] NavigationRailView={2130969075,2130969136,2130969321,2130969406,2130969412};
    /**
     * Target of the NavigationView_index constants; its 35 elements end with 2130969742 at
     * position 34.
     */
    public static final int[] NavigationView={16842931,16842964,16842973,16843039,2130968688,2130968930,2130968931,2130968949,2130968960,2130969075,2130969128,2130969130,2130969132,2130969133,2130969134,2130969135,2130969140,2130969141,2130969142,2130969143,2130969144,2130969145,2130969146,2130969147,2130969151,2130969154,2130969155,2130969320,2130969504,2130969512,2130969575,2130969576,2130969577,2130969578,2130969742};
    public static final int[] OnClick={2130968783,2130969628};
    public static final int[] OnSwipe={2130968642,2130968935,2130968936,2130968937,2130969241,2130969310,2130969317,2130969380,2130969389,2130969400,2130969481,2130969549,2130969550,2130969551,2130969552,2130969553,2130969743,2130969744,2130969745};
    public static final int[] PopupWindow={16843126,16843465,2130969403};
    public static final int[] MotionHelper={2130969562};
    public static final int[] PropertySet={16842972,16843551,2130969209,2130969375,2130969781};
    public static final int[] RadialViewGroup={2130969296};
    public static final int[] RangeSlider={2130969326,2130969773};
    public static final int[] RecycleListView={2130969405,2130969411};
    public static final int[] RecyclerView={16842948,16842987,16842993,2130969011,2130969012,2130969013,2130969014,2130969015,2130969169,2130969479,2130969540,2130969555};
    public static final int[] ScrimInsetsFrameLayout={2130969122};
    public static final int[] ScrollView={2130968678};
    public static final int[] SearchView={16842970,16843039,16843296,16843364,2130968788,2130968848,2130968910,2130969071,2130969103,2130969166,2130969462,2130969463,2130969490,2130969491,2130969579,2130969588,2130969782};
    public static final int[] ShapeAppearance={2130968875,2130968876,2130968877,2130968878,2130968879,2130968881,2130968882,2130968883,2130968884,2130968885};
    /**
     * ShapeableImageView ends with 2130969504, 2130969512, 2130969572 and 2130969573 at positions
     * 7 to 10, the same four values that end MaterialButton at positions 17 to 20.
     */
    public static final int[] ShapeableImageView={2130968864,2130968865,2130968866,2130968867,2130968868,2130968869,2130968870,2130969504,2130969512,2130969572,2130969573};
    public static final int[] Slider={16842766,16842788,16843078,16843486,16843487,2130969073,2130969074,2130969161,2130969162,2130969699,2130969700,2130969704,2130969705,2130969706,2130969710,2130969711,2130969712,2130969716,2130969747,2130969748,2130969749,2130969754};
    public static final int[] Snackbar={2130969537,2130969538,2130969539};
    public static final int[] SnackbarLayout={16843039,2130968612,2130968635,2130968656,2130968659,2130968660,2130968960,2130969311,2130969504,2130969512};
    public static final int[] Spinner={16842930,16843126,16843131,16843362,2130969438};
    /**
     * State holds 2130968855 at position 1, while Variant holds the same value at position 0.
     */
    public static final int[] State={16842960,2130968855};
    public static final int[] StateListDrawable={16843036,16843156,16843157,16843158,16843532,16843533};
    public static final int[] StateListDrawableItem={16843161};
    public static final int[] StateSet={2130968911};
    public static final int[] SwitchCompat={16843044,16843045,16843074,2130969524,2130969548,2130969592,2130969593,2130969597,2130969707,2130969708,2130969709,2130969746,2130969756,2130969757};
    /**
     * SwitchMaterial's only element, 2130969771, is also the last element of MaterialCheckBox and
     * MaterialRadioButton.
     */
    public static final int[] SwitchMaterial={2130969771};
    public static final int[] TabItem={16842754,16842994,16843087};
    public static final int[] TabLayout={2130969600,2130969601,2130969602,2130969603,2130969604,2130969605,2130969606,2130969607,2130969608,2130969609,2130969610,2130969611,2130969612,2130969613,2130969614,2130969615,2130969616,2130969617,2130969618,2130969619,2130969620,2130969621,2130969623,2130969625,2130969626,2130969627};
    /**
     * Target of the TextAppearance_index constants; its 16 elements end with 2130969687 at
     * position 15, which has no named constant.
     */
    public static final int[] TextAppearance={16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969054,2130969063,2130969632,2130969687};
    public static final int[] TextInputEditText={2130969682};
    /**
     * Target of the TextInputLayout_index constants; positions 57 and 58 inside it have no named
     * constant.
     */
    public static final int[] TextInputLayout={16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968692,2130968693,2130968694,2130968695,2130968696,2130968697,2130968698,2130968699,2130968700,2130968701,2130968702,2130968886,2130968887,2130968888,2130968889,2130968890,2130968891,2130968968,2130968969,2130968970,2130968971,2130968972,2130968973,2130968979,2130968980,2130968981,2130968982,2130968983,2130968984,2130968985,2130968988,2130969077,2130969078,2130969079,2130969080,2130969085,2130969086,2130969087,2130969088,2130969416,2130969417,2130969418,2130969419,2130969420,2130969431,2130969432,2130969433,2130969451,2130969452,2130969453,2130969504,2130969512,2130969557,2130969558,2130969559,2130969560,2130969561,2130969585,2130969586,2130969587};
    public static final int[] ThemeTextAppearance={16842804,2130968974,2130968975};
    public static final int[] Toolbar={16842927,16843072,2130968710,2130968796,2130968797,2130968858,2130968859,2130968860,2130968861,2130968862,2130968863,2130969260,2130969262,2130969312,2130969320,2130969382,2130969383,2130969438,2130969580,2130969582,2130969583,2130969719,2130969723,2130969724,2130969725,2130969726,2130969727,2130969728,2130969730,2130969731};
    public static final int[] Tooltip={16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968659};
    public static final int[] Transform={16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969758};
    public static final int[] Transition={16842960,2130968649,2130968851,2130968852,2130968954,2130969168,2130969372,2130969421,2130969556,2130969759,2130969761};
    public static final int[] Variant={2130968855,2130969475,2130969476,2130969477,2130969478};
    public static final int[] View={16842752,16842970,2130969407,2130969410,2130969697};
    /**
     * ThemeEnforcement starts with 16842964, the same value that AppBarLayout and MaterialButton
     * hold at position 0.
     */
    public static final int[] ThemeEnforcement={16842964,2130968659,2130968660};
    public static final int[] ViewPager2={16842948};
    /**
     * ViewStubCompat has three elements, and none of its positions has a named constant.
     */
    public static final int[] ViewStubCompat={16842960,16842994,16842995};
}
