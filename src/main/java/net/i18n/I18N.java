/*
 * Looks up user-interface text by message key, in English, or in Chinese laid over the English
 * when the default locale's language is "zh". The state is three static fields shared by every
 * caller: one Hashtable, the chosen Locale and a prepared flag. The first call to get() reads the
 * JVM default locale and checks with detectFontSupport() that a SansSerif font can draw sample
 * text in that language, falling back to en_US if not. It then fills the table through init() and
 * sets the flag, so later calls only look up. getString(), getCap() and getCAP() lowercase the key
 * and reshape the text get() returns, and constructing an instance swaps in a fresh table.
 */
package net.i18n;

import java.awt.Font;
import java.util.Hashtable;
import java.util.Locale;

import net.tomahawk.Log;

/**
 * Its fields and its methods other than the constructor are static, so callers use it without an
 * instance; creating one only resets the shared table.
 */
public class I18N {
	
	/**
	 * Null until the first get() runs; after that it holds the locale that passed the font check,
	 * either the default locale object itself or a new en_US Locale. The constructor reuses it to
	 * refill without checking the font again.
	 */
	private static Locale currentLocale = null;
	
	/**
	 * Maps a lowercase key to its display text. Hashtable rejects null keys, so get(null) throws
	 * NullPointerException at the lookup. The constructor can replace this table, and init()
	 * writes into whatever table it is handed; both callers hand it this field.
	 */
	private static Hashtable<String, String> lut = new Hashtable<String, String>();
	
	/**
	 * False until get() has finished its first-call setup, and never set back to false. The
	 * constructor reads it to decide whether to fill the new table at once or leave that to the
	 * next get().
	 */
	private static boolean prepared = false;
	
	/**
	 * Replaces the shared static table, so every caller, static or not, reads the new one from
	 * then on. Before the first lookup no language is chosen yet, and the first get() fills the
	 * new table.
	 */
	public I18N() { 
		// The old entries are dropped at this point; if setup has not run yet, the new table stays
		// empty until the first get() fills it.
		lut = new Hashtable<String, String>();
		
		// Refills with the locale picked at the first lookup instead of reading
		// Locale.getDefault() again, so a default locale changed since then does not take effect
		// here.
		if(prepared) init(lut, currentLocale);
    }
	
	/**
	 * Capitalized first character "word|get => Word|Get"  
	 */	
	public static String getCap(String key) {
		// Returns null for a null key before it reaches getString(), where key.toLowerCase() would
		// throw NullPointerException.
		if(key == null)	return null;
		
		// The key is lowercased on the way in, so getCap("Open Recent") looks up "open recent" and
		// receives "open recent" before the next line runs.
		String result = getString(key);			
        // Only the first character of the whole text is uppercased, not each word: "open recent"
        // becomes "Open recent", and "word|get" becomes "Word|get". A key with no entry comes back
        // as itself, so an empty key gives "" and substring(0, 1) then throws
        // StringIndexOutOfBoundsException.
        result = result.substring(0, 1).toUpperCase() +  result.substring(1);
		return result;
	}
	
	/**
	 * ALL WORDS CAPITALIZED "word|get => WORD|GET"  
	 */		
	public static String getCAP(String key) {
		// Unlike getCap(), there is no null check here, so a null key throws NullPointerException
		// inside getString().
		String result = getString(key);
		// Every character is uppercased using the default locale's rules: "save as" gives "SAVE
		// AS", and "add mp3" gives "ADD MP3". Characters without case, such as the Chinese
		// entries, pass through unchanged.
		result = result.toUpperCase();
		return result;
	}
	
	/**
	 * Lowercasing here lets callers pass any casing, because the table keys are written in
	 * lowercase. get() itself compares keys exactly, so get("Open") misses and returns "Open".
	 */
	public static String getString(String key) {		
		key = key.toLowerCase();
		return get(key);
	}
	
	/**
	 * @param fontname should be one of {"Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput"  }
	 * 
	 * @return Locale is the input one if font supports else en_US in case the font can not display proper strings.
	 *		
	 */
	public static Locale detectFontSupport(Locale locale, String fontname) {
		// Starts as the caller's own Locale object and is replaced only when the font cannot draw
		// the sample text.
		Locale result = locale;
		// to verify if current system font supports the specified locale.language
		
		Font  font = new Font(fontname, 0, 12);			
		// Languages other than the six tested below keep this Latin sample, so for them the check
		// only asks whether the font can draw basic Latin letters.
		String checkstring = "hello";			
		// Only the language part of the locale is compared, so zh_CN and zh_TW get the same sample
		// string.
		String language = locale.getLanguage();
		
		// single pass loop: picks one sample string for the language
		for(int i=0;i<1;i++) {
			if(language.equals("zh")) {
				checkstring = "中国网页";
				break;
			} else if(language.equals("ja")) {
				checkstring = "日本語のページを検索";
				break;
			} else if(language.equals("ko")) {
				checkstring = "언어도구";
				break;						
			} else if(language.equals("vi")) {
				checkstring = "những trang từ Việt Nam";
				break;	
			} else if(language.equals("th")) {
				checkstring = "หน้าของประเทศไทย";
				break;	
			} else if(language.equals("ru")) {
				checkstring = "русский язык";
				break;	
			} 
		}				

		// canDisplayUpTo returns -1 when every character of the sample has a glyph, and otherwise
		// the index of the first character that lacks one. Any result other than -1 switches to
		// English: a font that can draw none of the Chinese sample returns 0, and en_US is chosen.
		if(font.canDisplayUpTo(checkstring) == -1) {
			Log.info("Locale: " + locale, 100);
		} else {
			// The fallback is always en_US, whose language is not "zh", so init() then loads only
			// the English entries.
			result = new Locale("en", "US");
			Log.info("Language is not supported by the default font.\n Locale en_US will be used.", 100);	
		}
		// Returns either the argument itself or the new en_US Locale; a null locale never gets
		// this far, because getLanguage() throws first.
		return result;
	}
	
	/**
	 * Looks up the key exactly as given, with no lowercasing, after running a one-time setup on
	 * the first call. getString(), getCap() and getCAP() all reach the table through this method.
	 */
	public static String get(String key) {

		// The order matters: init() needs the locale that survived the font check, and the flag is
		// set only after the table is filled. As a result, a failure inside setup leaves prepared
		// false, and the next call tries again.
		if(!prepared) {
			// The JVM default locale is read only here, on the first call; later changes to the
			// default are not seen, because prepared stays true from then on.
			currentLocale = Locale.getDefault();
			// to verify if current system font supports the specified locale.language
			currentLocale = detectFontSupport(currentLocale, "SansSerif");
			init(lut, currentLocale);
			prepared = true;
		}
		
		// unknown keys are returned unchanged
		String result = lut.get(key);
		if(result == null) result = key;
		
		// Encodes the text to UTF-8 bytes and decodes them with the same charset. For well-formed
		// Unicode text, this yields a string equal to the table entry or key found above. If the
		// conversion throws, the exception is printed and result keeps the value it had before.
		try{
			result = new String(result.getBytes("UTF8"), "UTF8");
		}catch(Exception ee) { ee.printStackTrace(); }
		
		// Both paths return here: the table text, or the key itself when no entry exists. Neither
		// path returns null for a non-null key.
		return result;
	}	
	
	/**
	 * Fills whichever table it receives; both callers pass lut. It adds entries without clearing
	 * any, which is why the constructor starts from an empty table first.
	 */
	private static void init(Hashtable<String, String> table, Locale locale) {
			// Only the language is tested, so every "zh" locale, whatever its country, receives
			// the zh_CN entries.
			String language = locale.getLanguage();
			
			// English first, so missing translations fall back to it
			init_en(table);
			// Hashtable.put replaces an existing value, so each Chinese entry overwrites the
			// English one for that key. Keys the Chinese table lacks, such as "start_music", keep
			// their English text.
			if(language.equals("zh")) init_zh_CN(table); 
	}
	
	/** English messages */
	private static void init_en(Hashtable<String, String> table) {
		table.put("file", 									"file"); 
		table.put("files", 									"files"); 
		
		table.put("bytes", 									"bytes");
		table.put("new", 									"new slideshow");
		table.put("open recent", 							"open recent");
		table.put("save as", 								"save as");
		table.put("open", 									"open");
		table.put("close", 									"close");
		table.put("save", 									"save");
		table.put("quit", 									"quit");
		table.put("exit", 									"exit");
		
		// Underscore keys name whole messages and spaced keys name short labels; to the table,
		// both are plain strings looked up the same way.
		table.put("save_project", 							"Save Maple Project");
		table.put("save_as_another_project", 				"save as Another Maple Project");
		table.put("export_to_file",							"Export as Single Slideshow File");
		table.put("export_to_web",							"Export as Web Slideshow Applet");
		table.put("export_to_video",						"Export as Uncompressed Video");
		table.put("transcode_mp3_to_wav",					"Transcode mp3 file to wav file");
		table.put("not_available_in_web_animation_project",	"Not available in web animation project");
		table.put("not_available_in_video_project",			"Not available in video project");
		table.put("mp3_length_should_not_be_shorter_than_image_track", "Mp3 length should not be shorter than the image track");
		table.put("please_use_a_longer_mp3_or_remove_some_images", "Please use a longer mp3 or remove some images");
		
		table.put("suggestion",								"suggestion");
		// Some values are sentence fragments, such as "The last" and "will be ignored"; no code
		// here joins them, so combining them is left to the caller.
		table.put("last",									"The last");
		table.put("will_be_ignored",						"will be ignored");
		table.put("adjust_image",							"please remove some images or set the image timestamps manually");
		
		table.put("import", 								"import");		
		table.put("build_target", 							"build target");
		table.put("target_file", 							"Java Slideshow File");
		table.put("target_applet", 							"Java Slideshow Applet");
		table.put("target_640",								"640x360(16:9)/30fps Video Project");
		table.put("target_320",								"320x240(4:3)/15fps Video Project");
		table.put("target_ntsc",							"NTSC DVD 16:9 Project");
		table.put("target_pal",								"PAL  DVD 16:9 Project");
		
		table.put("add", 									"add");
		table.put("clear", 									"clear");
		table.put("remove", 								"remove");
		table.put("delete", 								"delete");
		table.put("edit", 									"edit");
		table.put("undo", 									"undo");
		table.put("redo", 									"redo");
		table.put("cut", 									"cut");
		table.put("copy", 									"copy");
		table.put("copy image", 							"copy image");
		table.put("copy file", 								"copy file");
		table.put("paste", 									"paste");
		table.put("paste image", 							"paste image");
		table.put("duplicate", 								"duplicate");	
		table.put("copy selected shots", 					"copy selected shots");
		table.put("paste shots", 							"paste shots");
		table.put("add a monochrome shot", 					"add a shot with monochrome background");
		
		table.put("view", 									"view");
		table.put("zoom", 									"zoom"); 
		table.put("opacity", 								"opacity");   
		table.put("layer", 								    "layer");   
		table.put("fullscreen", 							"fullscreen");   
		
		table.put("help", 									"help");
		table.put("about_maple_slideshow_builder", 					"about Maple slideshow builder");
		table.put("credits", 								"credits");   
		table.put("about", 									"about"); 
				      
		table.put("render", 								"render");      
		table.put("font family", 							"font family");     
		table.put("style", 									"style");  
		table.put("font size", 								"font size");  
		table.put("font", 									"font");  
		table.put("font color", 							"font color");  
		table.put("color", 									"color");      
		
		table.put("tools", 									"tools");		          
		table.put("related_links", 							"related links");       
		
		table.put("generate", 								"Generate"); 
		table.put("build_slideshow", 						"preview slideshow"); 
		table.put("clear_temp_files", 						"clear temporary files"); 
		table.put("clear_and_rebuild", 						"clear temporary files and preview"); 
		
		table.put("restore", 								"restore");
		table.put("window", 								"window");     
		table.put("fetch", 									"fetch");		     
		table.put("classify", 								"classify");		    
		table.put("caption", 								"caption");		   
		table.put("layout", 								"layout");         
		table.put("width", 									"width");        
		table.put("height", 								"height");        
		table.put("total", 									"total");        
		table.put("none", 									"none");         
		table.put("ready", 									"ready");         
		// Callers reach the cancel text only through the key exactly as spelled here; lookups
		// match the key character for character.
		table.put("canel", 									"cancel");       
		
		table.put("options", 								"options");       
		table.put("slideshow options", 						"slideshow options");  
		table.put("subtitle options", 						"subtitle options");  
		table.put("preview", 								"preview");     
		table.put("horizontal", 							"horizontal");
		table.put("vertical", 								"vertical");  
		
		table.put("video", 									"video");
		table.put("frame", 									"frame");       
		table.put("shot", 									"shot");         
		// The display text for "size" is "dimension", while the Chinese table gives "size" its own
		// wording, so the two languages do not share a word here.
		table.put("size", 									"dimension");         
		table.put("dimension_of_slideshow", 				"dimension of slideshow");         
		table.put("position", 								"position");      
		table.put("image", 									"image");        
		table.put("images", 								"images");        
		table.put("length", 								"length");        
		table.put("capture", 								"capture");      
		table.put("verify", 								"verify");      
		table.put("slide", 									"slide");  
		table.put("slideshow", 								"slideshow");  
		table.put("thumbnail", 								"thumbnail");  
		table.put("generating",								"generating");  	
		table.put("lyric",									"lyric");  
		table.put("default",								"default");  
		table.put("tablename",								"photo storyboard");  
		table.put("input file",								"input file");  
		
		table.put("back", 									"back");    
		table.put("forward", 	                            "forward"); 
		table.put("after", 	                                "after");     
		table.put("before", 	                        	"before");     
		
		table.put("rotate", 								"rotate");       
		table.put("pan", 									"pan");      	
		// "zoom" is put a second time, with the same text as before; a repeated put replaces the
		// value, so the later line decides what get("zoom") returns.
		table.put("zoom", 									"zoom");      	
	
		table.put("foreground", 							"foregruond");      	
		table.put("background", 							"background");     
		table.put("drag", 									"drag");
		table.put("move", 									"move");
		table.put("n/a", 									"n/a");   
		table.put("no.", 									"no.");   
		
		table.put("message", 								"message");   
		table.put("error", 									"error");   
		table.put("success", 								"success");   
		table.put("plugin", 								"plugin");   
		
		table.put("document", 								"document");   
		table.put("project", 								"project");   
		table.put("untitled", 								"untitled");   
		
		table.put("register", 								"register");  
		table.put("description", 							"description"); 
		table.put("photographer", 							"photographer");
		table.put("music", 									"music"); 
		table.put("karaoke", 								"karaoke");
		table.put("producer", 								"producer"); 
		table.put("system requirements", 					"system requirements");
		table.put("requirement", 							"requirement");
		
		// animation options   
		table.put("splashscreen",  							"splashscreen");  
		// The text for "progressbar" reads "progress wheel", another case where the key does not
		// match the shown wording.
		table.put("progressbar",  							"progress wheel");
		table.put("autoplay",   							"autoplay");  
		table.put("onclick",  								"onClick");  
		table.put("menu",  									"menu");   
		table.put("show",  									"show");  
		table.put("hide",   								"hide");  
		table.put("invisible",  							"invisible");   
		table.put("antialias",   							"antialias"); 
		table.put("without antialias",    					"without antialias");  
		table.put("shadow",  								"shadow");    
		table.put("download",    							"download");   
			
		table.put("bold",    								"bold");  
		table.put("bold italic",    						"bold italic");  
		table.put("pixel",    								"pixel");
		table.put("plain",    								"regular"); 
		table.put("italic",    								"italic"); 
		table.put("quality",    						    "qualilty"); 
		table.put("filter",									"filter");
		table.put("animation",							    "animation");
		// The "(in)" suffix is part of the display text, so getCap() and getCAP() keep the
		// parentheses.
		table.put("transition",    							"transition(in)");
		table.put("editable",    							"editable");
		table.put("running",    							"running");
		
		table.put("confirm",    						"confirm");	  
		table.put("empty",    						    "empty");	
		table.put("disable",    						"off");	
		table.put("enable",    						    "on");	
		table.put("pause",    						    "pause");
		table.put("java desktop",    					"java desktop");
		table.put("time",    						    "time");
		table.put("warning",    						"warning");
		// "message" repeats an earlier entry with the same text; the second put simply overwrites
		// it.
		table.put("message",    						"message");
		table.put("wipe",    						    "wipe");
		table.put("fade in/out",    			        "fade in/out");
		table.put("crossfade",    			            "crossfade");
		// "dissolve" and "crossfade" give the same text, so both keys show identical wording in
		// either language.
		table.put("dissolve",    			            "crossfade");
		
		// This value is the key itself, underscores included, as with "failed_to_save_file"
		// further down, so the shown text reads the same as the key.
		table.put("too_large",                          "too_large");
		table.put("insufficient_disk_space",            "there is not enough disk space");
		table.put("insufficient_memory",                "there is not enough memory");
		// "version_incompatible" and "incompatible_version" both exist with the same text, so
		// either key yields the same wording.
		table.put("version_incompatible",               "incompatible version");
		// The escaped quotes put literal double quotes around the button name inside the message.
		table.put("insufficient_images",               "insufficient images, please click the blue \"Add Images\" button at the bottom of window.");
		table.put("are_you_sure_you_want_to_continue",                   "Are you sure you want to continue");
		table.put("please_select_an_image",             "please select an image in the file list");
		table.put("long_process",                       "this process may take several minutes");
		table.put("add_image_mp3_lrc",                  "add image/mp3/lrc");
		table.put("add_image",                          "add image");
		table.put("add_mp3",                            "add mp3");
		table.put("set_foreground_color",               "set foreground(font) color");
		table.put("set_background_color",               "set background color");
		table.put("file_transfer",                      "file transfer");
		table.put("shell_script",                       "shell script");
		table.put("video_encoding",                     "video encoding");
		table.put("open_link_in_new_browser_window",    "open link in a new browser window or tab");
		table.put("incompatible_version",               "incompatible version");
		table.put("duration_of_transition",             "duration of transition");
		table.put("new_shot",                           "new shot");
		table.put("shot_in_cache",                      "shot in cache");
		table.put("collage_image",                         "collage image");
		table.put("add_an_mp3_file_and_lyric_text_at_first", "add an mp3 and lyric text at first");
		table.put("the_url_can_not_be_opened",               "the url is not valid or can not be loaded");
		table.put("operating_system_not_supported",               "operating system not supported");
		table.put("can_not_be_less_than_zero",               "can not be less than zero");
		table.put("can_not_start_default_browser",               "can not start the default browser");
		table.put("can_not_open_the_file",               "can not open the file");
		table.put("make_a_synchronized_lyric_file",               "make a synchronized lyric file");
		// There is no "start_music" entry in init_zh_CN, so Chinese locales see this English text
		// for it.
		table.put("start_music",               "start music");
		table.put("step_music",               "step music");
		table.put("next_lyric_line",               "next line of lyric");
		// The key contains an '&'; keys are compared as plain strings, so it needs no escaping.
		table.put("input_lyric_text_or_copy&paste_from_clipboard",    
				"input lyric text or copy&paste from clipboard");
		table.put("lyric_content",                    "lyric text");
		table.put("lyric_title",                      "song title");
		table.put("please_input_lyric_text",          "please input lyric text");
		table.put("failed_to_save_file",               "failed_to_save_file");
		table.put("save_lrc_file",               "save the lrc file");
		table.put("import_a_lrc_file",          "import a lrc file");
		table.put("end",          "end");
		table.put("row",          "row");
		table.put("set",          "set");
		table.put("inspecting",          "inspecting");
		table.put("rewind_ten_seconds",           "rewind music (10s)");
		table.put("maple_text_editor",           "Maple text editor");
		table.put("maple slideshow builder",           "Maple Slideshow Builder");
		table.put("maple slideshow player",           "Maple Slideshow Player");
		table.put("software",           "software");
		table.put("title",           "title");
		
		// deployment tutorial 
		table.put("player", "player");
		table.put("tutorial", "tutorial");
		// The three deployment steps are separate keys; nothing here loops over them, so a caller
		// must request each one by name.
		table.put("deploystep1", 
				"If you can not see the animation in IE, please enable ActiveX control for this page (click the yellow security bar on top of the page).");
		table.put("deploystep2", "Please upload these files to your server at first: ");
		table.put("deploystep3", 
				"Please copy and paste the following code into your html page. You page and these slideshow files should be in one directory, otherwise, you should modify the deployment code by yourself. ");				
		table.put("demo", "demo");
				
		// lyric timestamp related messages
		table.put("timestamp",                 "timestamp");
		table.put("lyric timestamp",            "lyric timestamp");
		table.put("set_lyric_timestamp_by_using_keyboard", "set lyric timestamp by using keyboard");
		
		table.put("fixed_timestamp",         "fixed timestamp");
		table.put("incomplete_line",         "Some lines are not set");
		table.put("lines_rule_of_thirds",     "lines: Rule of thirds");
		table.put("lines_gold_section",       "lines: Golden section");
		// The key "subtitle_region" shows the text "one line"; its Chinese entry also speaks of a
		// single line.
		table.put("subtitle_region",          "one line"); 
		
		// The value holds "one line|two lines" with a '|' inside; get() returns it whole, and
		// getCap() would uppercase only its first letter.
		table.put("lyric_display_mode",  		"Display mode of Lyric: one line|two lines");

		table.put("hide_all_extras",  			"hide all extras");
		
		// "add_mp3" is put again with the same text as its first entry, so the result does not
		// change.
		table.put("add_mp3",  					"add mp3");
		table.put("remove_mp3",                 "remove mp3");
		
		table.put("lyric_text_editor",  		"lyric text input editor");
		table.put("lyric_timestamp_editor",     "lyric timestamp editor");
		table.put("remove_lyric",               "remove lyric");
		table.put("export_lrc_file",            "export synced lrc file");
		table.put("save_and_return",            "save and return");
		
		table.put("return",                     "return");
		
		table.put("sync_mp3_image",             "Sync mp3 and image");
		// Units such as "(ms)" exist only in the display text; no code here converts or checks the
		// numbers.
		table.put("default_delay",              "default delay(ms)");
		table.put("default_transition_time",    "transition time(ms)");
	
		table.put("play_one_shot",              "preview one shot");
				
		table.put("project_load_error",              "Project load failure");
		table.put("project_not_existed", 	"Project is not existed");
		table.put("some_image_mp3_lrc_files_may_be_moved_or_deleted",   "Some image/mp3/lrc/video files have been moved or deleted");
		
		table.put("cut selected shots",    					"Cut selected shots");
		table.put("delete selected shots",    					"Delete selected shots");
	
		table.put("required",    					             "required");
		table.put("available",    					             "available");	
		
		// A new key must be added here and, if it needs a Chinese text, also in init_zh_CN();
		// otherwise Chinese locales show this English value.
		table.put("internal_state_change",    					"The current running slideshow player will be interrupted due to change of internal states");	
	}

	/**
	 * Runs after init_en() on the same table, so each put here replaces the English value for that
	 * key. A key not repeated here keeps its English text.
	 */
	private static void init_zh_CN(Hashtable<String, String> table) {
		table.put("file",                                      "文件");
		table.put("files", "文件");
		table.put("bytes", 									   "字节");
		table.put("new", 				                       "新建幻灯");
		table.put("open recent", 	                           "最近打开的文件");
		table.put("save as",                                   "另存为");
		table.put("open", 			                           "打开");	
		table.put("close", 			                           "关闭");
		table.put("save", 			                           "保存");
		table.put("quit", 			                           "退出");
		table.put("exit",                                      "退出");
		
		table.put("save_project",  							   "保存幻灯项目");
		table.put("save_as_another_project",  				   "另存幻灯项目为");
		table.put("export_to_file", 						   "输出为单个幻灯文件");
		table.put("export_to_web", 						       "输出为网页Applet");
		table.put("export_to_video", 						   "输出为未压缩录像");
		table.put("transcode_mp3_to_wav", 					   "将mp3文件转为wav文件");
		table.put("not_available_in_web_animation_project",    "在网页动画项目中不可用");
		table.put("not_available_in_video_project",            "在录像项目中不可用");
		table.put("mp3_length_should_not_be_shorter_than_image_track", "Mp3的长度不应小于图像轨的长度");
		table.put("please_use_a_longer_mp3_or_remove_some_images", "请使用一个更长的Mp3或者移除几幅图像");		
		table.put("suggestion", "建议");
		table.put("last",	"最后");
		table.put("will_be_ignored",						   "将被忽略");
		table.put("adjust_image",                              "请移除几幅图像或者手动设置图像的时间戳");
		
		table.put("import",			                           "导入");
		table.put("build_target",                              "输出目标");
		table.put("target_file", 			                   "Java幻灯文件");
		table.put("target_applet", 			                   "Java幻灯Applet");
		table.put("target_640", 			                   "640x360 (16:9) / 30fps Video项目");
		table.put("target_320", 			                   "320x240 (4:3) / 15fps Video项目");
		table.put("target_ntsc", 			                   "NTSC DVD 16:9 项目");
		table.put("target_pal", 			                   "PAL  DVD 16:9 项目");
		
		table.put("add", 			                           "添加");
		table.put("clear",		                               "清除全部");
		table.put("remove",		                               "移除");
		table.put("delete", 	                               "删除");
		table.put("edit", 		                               "编辑");
		table.put("undo", 			                           "撤销上个动作");
		table.put("redo", 			                           "重做上个动作");
		table.put("cut",                                       "剪切");
		table.put("copy",                                      "复制");
		table.put("copy image",                                "复制图像");
		table.put("copy file",                                 "复制文件");
		table.put("paste",                                     "粘贴");
		table.put("paste image",                               "粘贴图像");
		table.put("duplicate",                                 "重复添加所选项");
		table.put("copy selected shots",                       "复制所选镜头");
		table.put("paste shots",                               "粘贴镜头");
		table.put("add a monochrome shot",                     "添加一个单色背景的镜头");
		
		table.put("view",                                      "视图");
		// This first "zoom" entry is overwritten later in this method, so get("zoom") under a
		// Chinese locale returns the later text.
		table.put("zoom",                                      "缩放");
		table.put("fullscreen",                                "全屏");
		table.put("opacity",                                   "不透明度");
		table.put("layer",                                     "图层");
		
		table.put("help",                                      "帮助");
		table.put("about_maple_slideshow_builder",   		   "关于Maple幻灯编辑器");
		table.put("credits",                                   "鸣谢名单");
		table.put("about",                                     "关于");
		
		table.put("render",                                    "字体显示");
		table.put("font family",                               "字体");
		table.put("style",                                     "样式");
		table.put("font size",                                 "字体大小");
		table.put("font",                                 	   "fonte");
		table.put("font color",                                "字体颜色");
		table.put("color",                                     "颜色");
		
		table.put("tools",                                     "工具");
		table.put("related_links",                             "相关链接");
		
		table.put("generate",                                  "生成");
		table.put("build_slideshow",                           "预览幻灯");
		table.put("clear_temp_files",                          "清除临时文件");
		table.put("clear_and_rebuild",                         "清除临时文件后重新预览");
		
		table.put("restore",                                   "恢复");
		table.put("window",                                    "窗口");
		table.put("fetch",                                     "取回");
		table.put("classify",                                  "分类");
		table.put("caption",                                   "标题");
		table.put("layout",                                    "布局");
		table.put("width",                                     "宽度");
		table.put("height",                                    "高度");
		table.put("total",                                     "全部");
		table.put("none",                                      "无");
		table.put("ready",                                     "准备就绪");
		table.put("canel",                                     "取消");
		
		table.put("options",                                   "可选项");
		table.put("slideshow options",                         "幻灯选项");
		table.put("subtitle options",                          "字幕选项");
		table.put("preview",                                   "预览");
		table.put("horizontal",                                "水平");
		table.put("vertical",                                  "垂直");
		
		table.put("video",                                     "录像");
		table.put("frame",                                     "帧");	
		table.put("shot",                                      "镜头");	
		table.put("size",                                      "大小");
		table.put("dimension_of_slideshow", 				   "幻灯尺寸（像素）");
		
		table.put("position",                                  "位置");	
		table.put("image",                                     "图像");
		// "image" and "images" get the same text in this table, so the plural key adds nothing
		// under Chinese.
		table.put("images",                                    "图像");
		table.put("length",                                    "长度");
		table.put("capture",                                   "截屏");	
		table.put("verify",                                    "校验");	
		table.put("slide",                                     "幻灯");
		table.put("slideshow",                                 "幻灯片");
		table.put("thumbnail",                                 "缩略图");
		table.put("generating",								   "正在生成");
		
		table.put("lyric",								       "歌词");
		
		table.put("default",								   "缺省");
 		table.put("tablename",								   "分镜列表");	
 		table.put("input file",								   "输入文件");
 		
		table.put("back",                                      "后退");
		table.put("forward",                                   "下一步");
		table.put("after",                                     "之后");
		table.put("before",                                    "之前");
		
		table.put("rotate",                                    "旋转");
		table.put("pan",                                       "摇镜头");
		// This second put replaces the "zoom" text set earlier in this method, and it is the value
		// Chinese users see.
		table.put("zoom",                                      "推进拉远镜头");
		
		table.put("foreground",                                "前景");
		table.put("background",                                "背景");
		table.put("drag",                                      "拖动");
		table.put("move",                                      "移动");
		table.put("n/a",                                       "不适用");
		table.put("no.",                                       "序号");
		
		table.put("message",                                   "消息");
		table.put("error",                                     "错误");
		table.put("success",                                   "成功");
		table.put("plugin",                                    "插件");
		// "document" and "file" share one text here, although their English texts differ.
		table.put("document",                                  "文件");
		table.put("project",                                   "项目");
		table.put("untitled",                                  "未命名");
		
		table.put("register",                                  "注册");  
		table.put("description",                               "内容表述"); 
		table.put("photographer",                              "摄影师");
		table.put("music",                                     "音乐"); 
		table.put("karaoke",                                   "卡拉OK");
		table.put("producer",                                  "制作人"); 
		table.put("system requirements",                       "系统需求");
		table.put("requirement",                               "需要");
		
		// animation options
		table.put("splashscreen",                              "启动画面");
		table.put("progressbar",                               "进度轮");
		table.put("autoplay",                                  "自动播放");
		table.put("onclick",                                   "点击时动作");
		table.put("menu",                                      "菜单");
		table.put("show",                                      "显示");
		table.put("hide",                                      "隐藏");
		table.put("invisible",                                 "不显示");
		table.put("antialias",                                 "字体边缘平滑");
		table.put("without antialias",                         "禁止字体边缘平滑");
		table.put("shadow",                                    "阴影效果");
		table.put("download",                                  "下载");
		
		table.put("bold",                                      "粗体");
		table.put("bold italic",                               "粗体斜体");
		table.put("pixel",                                     "像素");
		table.put("plain",                                     "普通");
		table.put("italic",                                    "斜体");
		table.put("quality",                                   "质量");
		table.put("filter",                                    "滤镜");
		

		table.put("animation",                                  "动画效果");
		table.put("transition",                               "转场（进入）效果");
		
		table.put("editable",                                  "可编辑");
		table.put("running",                                   "正在执行");
		
		table.put("confirm",                                   "确认");	
		table.put("empty",                                     "空");	
		table.put("disable",                                   "关闭");	
		table.put("enable",                                    "打开");
		table.put("pause",                                     "暂停");
		table.put("java desktop",                              "java 桌面");
		table.put("time",                                      "时间");
		table.put("warning",                                   "警告");
		// A repeated "message" entry with the same text; the later put simply overwrites the
		// earlier one.
		table.put("message",                                   "消息");
		table.put("wipe",                                      "擦除");
		table.put("fade in/out",                               "淡入淡出（黑）");
		table.put("crossfade",                                "溶解");
		// As in English, "dissolve" shows the same text as "crossfade".
		table.put("dissolve",                                "溶解");
		
		table.put("too_large",                                 "太大了");
		table.put("insufficient_disk_space",                   "硬盘空间不足");
		table.put("insufficient_memory",                       "内存不足");
		table.put("version_incompatible",                      "不兼容的版本");
		table.put("insufficient_images",            "图像数量不足，请先点击窗口底部蓝色的\"添加图像\"按钮");
		table.put("are_you_sure_you_want_to_continue",           "确定要继续进行？");
		table.put("please_select_an_image",            "请在文件列表中选择一幅图像");
		table.put("long_process",            "这个过程需要几分钟的时间");
		table.put("add_image_mp3_lrc",            "添加图像、歌词和MP3");
		table.put("add_mp3",                "添加MP3文件");
		table.put("add_image",                "添加图像");
		table.put("set_foreground_color",            "设定前景（字体）颜色");
		table.put("set_background_color",            "设定背景颜色");
		table.put("file_transfer",            "文件传输");
		table.put("shell_script",            "脚本或批处理命令");
		table.put("video_encoding",            "录像压缩编码");
		table.put("open_link_in_new_browser_window",            "在新的浏览器窗口或选项卡中打开链接");
		table.put("incompatible_version",            "不兼容的版本");
		table.put("duration_of_transition",            "转场时间");
		table.put("new_shot",            "创建镜头");
		table.put("shot_in_cache",            "缓存的镜头");
		table.put("collage_image",            "拼贴图像");
		table.put("add_an_mp3_file_and_lyric_text_at_first",  "首先需要添加一个MP3和LRC歌词文本");
		table.put("the_url_can_not_be_opened",  "链接无效或者无法打开");
		table.put("operating_system_not_supported",  "不支持的操作系统或平台");
		table.put("can_not_be_less_than_zero",   "不能小于0");
		table.put("can_not_start_default_browser",      	"无法启动默认浏览器");
		table.put("can_not_open_the_file",                  "无法打开文件");
		table.put("make_a_synchronized_lyric_file",         "制作时间同步歌词文件");
		// "step_music" has a Chinese entry but "start_music" does not, so the two buttons can
		// appear in different languages.
		table.put("step_music",                "步进音乐");
		table.put("next_lyric_line",                "歌词换行");
		table.put("input_lyric_text_or_copy&paste_from_clipboard",    
				                     "输入歌词文字或者从剪贴板中复制粘贴");
		table.put("lyric_content",                    "歌词内容");
		table.put("lyric_title",                      "歌曲名称");
		table.put("please_input_lyric_text",          "请输入歌词文字");
		table.put("failed_to_save_file",               "文件保存失败");
		table.put("save_lrc_file",               "保存lrc歌词文件");
		table.put("import_a_lrc_file",          "导入lrc歌词文件");
		table.put("end",          "结束");
		table.put("row",          "行");
		table.put("set",          "设置");
		table.put("inspecting",          "正在检查");
		table.put("rewind_ten_seconds",           "倒退10秒");
		table.put("maple_text_editor",           "Maple文本编辑器");
		table.put("maple slideshow builder",           "Maple幻灯编辑器");
		table.put("maple slideshow player",           "Maple幻灯播放器");		
		table.put("software",           "软件");
		table.put("title",           "标题");
		
		// deployment tutorial 
		table.put("player", "播放器");
		table.put("tutorial", "示范");
		table.put("deploystep1", 
				"如果你无法在IE浏览器中看到动画，请设定允许ActiveX控件在本页运行（点击页面顶部的黄色警告条）。");
		table.put("deploystep2", "请上载这些幻灯文件到你的服务器：");
		table.put("deploystep3", 
				"请复制并粘贴如下代码到你的页面。你的页面必须和幻灯文件在同一个目录中，否则需要用户自己更改下面嵌入幻灯的代码。");
		table.put("demo", "示范");
		
		// lyric timestamp related messages
		table.put("set_lyric_timestamp_by_using_keyboard",     "使用键盘设定歌词时间戳");
	
		table.put("lyric timestamp",            "歌词时间戳");
		table.put("timestamp",                  "时间戳");
		
		table.put("fixed_timestamp",           "固定时间戳");
		table.put("incomplete_line",           "有些行未设定时间戳");
		table.put("lines_rule_of_thirds",      "线条: 三分法构图 ");
		table.put("lines_gold_section",        "线条: 黄金分割构图");
		table.put("subtitle_region",           "显示一行"); 
		table.put("lyric_display_mode",  	   "同步歌词显示模式: 一行|两行");
		table.put("hide_all_extras",  	       "不显示所有附加信息");		
		// "add_mp3" is set a second time with different text from its first entry in this method,
		// and this later value is the one returned.
		table.put("add_mp3",  					"添加mp3");
		table.put("remove_mp3",                 "清除mp3");
		
		table.put("lyric_text_editor",  		"歌词文本输入编辑器");
		table.put("lyric_timestamp_editor",     "歌词时间戳编辑器");
		table.put("remove_lyric",               "清除歌词");
		table.put("export_lrc_file",            "输出同步歌词文件");
		table.put("save_and_return",            "保存并返回");
		
		table.put("sync_mp3_image",             "同步图像和Mp3");
		table.put("default_delay",              "缺省延时（毫秒）");
		table.put("default_transition_time",    "转场效果时间");
		table.put("play_one_shot",              "预览一个镜头");
		table.put("return",                     "返回");
				
		table.put("project_load_error",         "项目打开失败");
		table.put("project_not_existed", 	    "项目不存在");
		table.put("some_image_mp3_lrc_files_may_be_moved_or_deleted",   "一些图像/音乐/歌词/录像文件已被移动或删除");
	
		table.put("cut selected shots",    					"剪切所选镜头");
		table.put("delete selected shots",    					"删除所选镜头");

		// "required" and "available" are translated with wording different from their English
		// labels, so the Chinese text says more than the English.
		table.put("required",       "需求空间");
		table.put("available",     "剩余空间");
		
		// The last Chinese entry; any key not given a text in this method falls back to the
		// English value written by init_en().
		table.put("internal_state_change",    					"内部状态改变，当前的幻灯播放器将被中止");		
	}
}
