/*
 * Loads a fixed set of fonts when the class is initialized and gives each one a chain of fallback
 * fonts. The main font and every fallback get a CodepointRangeSet read from a binary ".codepoints"
 * companion file. These sets are cached by file name, so each file is read once however many fonts
 * use it. Loaded fonts are kept in load order, and findFont searches them by name.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FontLibrary {
   /**
    * The cache and list must be declared before the font fields, because static initializers run
    * in textual order and loadFont uses both; moved below, they would still be null.
    */
   private static final Map fontCache =
      new HashMap();
   private static final List loadedFonts = new ArrayList();
   
   public static final com.drarovan.graphics.Font latoLight = loadFont( "Lato-Light.ttf" );
   public static final com.drarovan.graphics.Font latoRegular = loadFont( "Lato-Regular.ttf" );
   public static final com.drarovan.graphics.Font latoMedium = loadFont( "Lato-Medium.ttf" );
   public static final com.drarovan.graphics.Font latoSemibold = loadFont( "Lato-Semibold.ttf" );
   public static final com.drarovan.graphics.Font latoItalic = loadFont( "Lato-Italic.ttf" );
   
   public static final com.drarovan.graphics.Font cpMono = loadFont( "CPMono_v07_Plain.otf" );
   
   public static final com.drarovan.graphics.Font sourceCodePro = loadFont( "SourceCodePro-Regular.ttf" );
	
	public static List getLoadedFonts() {
		return Collections.unmodifiableList( loadedFonts );
	}
	
	/**
	 * Linear search returning the first font whose name equals the argument, or null; the
	 * assertions in createFont expect a font's name to equal the file it was created from.
	 */
	public static com.drarovan.graphics.Font findFont( String name ) {
		Iterator iterator = loadedFonts.iterator();
		
		com.drarovan.graphics.Font font;
		do {
			if( !iterator.hasNext() ) {
				return null;
			}
			
			font = (com.drarovan.graphics.Font) iterator.next();
		} while( !font.getName().equals( name ) );
		
		return font;
	}
	
	private static com.drarovan.graphics.Font loadFont( String mainFontFilename ) {
		return createFont( mainFontFilename, 1.0 );
	}
	
	private static com.drarovan.graphics.Font createFont( String mainFontFile, double scale ) {
		// Loading the same main file twice trips this assertion.
		assert Checks.verify( findFont( mainFontFile ) == null );
		
		com.drarovan.graphics.Font font = new com.drarovan.graphics.Font( mainFontFile );
		// The main font's own file is added first with scale 1, so it also needs a codepoints
		// file.
		addFallbackFont( font, mainFontFile );
		String notoSansSC = "NotoSansSC-Regular.otf";
		String notoSansKR = "NotoSansKR-Regular.otf";
		String notoSansJP = "NotoSansJP-Regular.otf";
		String notoSansCJKjp = "NotoSansCJKjp-Regular.otf";
		String notoSansArabic = "NotoSansArabic-Regular.ttf";
		String notoSansArmenian = "NotoSansArmenian-Regular.ttf";
		String notoSansBengali = "NotoSansBengali-Regular.ttf";
		String notoSansCherokee = "NotoSansCherokee-Regular.ttf";
		String notoSansDevanagari = "NotoSansDevanagari-Regular.ttf";
		String notoSansGeorgian = "NotoSansGeorgian-Regular.ttf";
		String notoSansGurmukhi = "NotoSansGurmukhi-Regular.ttf";
		String notoSansHebrew = "NotoSansHebrew-Regular.ttf";
		String notoSansLao = "NotoSansLao-Regular.ttf";
		String notoSansRunic = "NotoSansRunic-Regular.ttf";
		String notoSansTamil = "NotoSansTamil-Regular.ttf";
		String notoSansTelugu = "NotoSansTelugu-Regular.ttf";
		String notoSansThai = "NotoSansThai-Regular.ttf";
		// Only the CJK scales are multiplied by the scale argument; the Korean call computes the
		// same product inline, and the other fallback scales are fixed.
		double cjkScale = 0.8771929740905762 * scale;
		addFallbackFontScaled( font, notoSansKR, 0.8771929740905762 * scale );
		addFallbackFontScaled( font, notoSansJP, cjkScale );
		addFallbackFontScaled( font, notoSansSC, cjkScale );
		addFallbackFontScaled( font, notoSansCJKjp, cjkScale );
		addFallbackFontScaled( font, notoSansArabic, 0.8 );
		addFallbackFont( font, notoSansArmenian );
		addFallbackFontScaled( font, notoSansBengali, 0.9 );
		addFallbackFontScaled( font, notoSansCherokee, 0.85 );
		addFallbackFont( font, notoSansDevanagari );
		addFallbackFontScaled( font, notoSansGeorgian, 0.85 );
		addFallbackFontScaled( font, notoSansGurmukhi, 0.9 );
		addFallbackFontScaled( font, notoSansHebrew, 0.9 );
		addFallbackFontScaled( font, notoSansLao, 0.9 );
		addFallbackFontScaled( font, notoSansRunic, 0.9 );
		addFallbackFontScaled( font, notoSansTamil, 0.9 );
		addFallbackFont( font, notoSansTelugu );
		addFallbackFontScaled( font, notoSansThai, 0.9 );
		// The font is listed only after all fallbacks are attached, which the closing assertion
		// then checks through findFont.
		loadedFonts.add( font );
		assert Checks.verify( findFont( mainFontFile ) == font );
		return font;
	}
	
	private static void addFallbackFont( com.drarovan.graphics.Font font, String fileName ) {
		addFallbackFontScaled( font, fileName, 1.0 );
	}
	
	private static void addFallbackFontScaled( com.drarovan.graphics.Font font, String fileName, double scale ) {
		font.addFallback( fileName, loadCodepoints( fileName ), scale );
	}
	
	private static CodepointRangeSet loadCodepoints( String filename ) {
		// A cache hit returns the same instance, so fonts that share a fallback share its range
		// set.
		CodepointRangeSet ranges = (CodepointRangeSet)fontCache.get( filename );
		if( ranges != null ) {
			return ranges;
		}
		
		ResourcePath resDir = new ResourcePath( Messages.getInstance().getResourceDirectory(), filename );
		// The companion file's name is the font file's name with ".codepoints" appended.
		ResourcePath codepointsFile = resDir.withName( resDir.getName() + ".codepoints" );
		assert Checks.verifyWithMessage( codepointsFile.exists(), "codepoints file has not been generated for " + filename + ": Please run the GenerateFontCodepointsFiles tool" );
		
		long fileSize;
		try {
			fileSize = codepointsFile.size();
		}
		catch( IOException e ) {
			throw new IllegalStateException( "Invalid codepoints file: could not determine size", e );
		}
		
		// Each range is two 4-byte ints, or 8 bytes, so any other size is rejected, and so is an
		// empty file.
		if( fileSize % 8L != 0L || fileSize == 0L ) {
			throw new IllegalStateException( "Invalid codepoints file: Invalid file size " + fileSize );
		}
		
		// Two ints per 8 bytes; for example, a 24-byte file holds 3 ranges in a 6-element array.
		int[] rangesArray = new int[(int)( fileSize / 8L ) * 2];
		
		// Values are read as little-endian ints, and try-with-resources closes the stream on
		// success or failure.
		try( com.drarovan.base.io.EndianDataInput dataInput = com.drarovan.base.io.EndianDataInput.open( codepointsFile.openStream(), ByteOrder.LITTLE_ENDIAN ); ) {
			// Starting at -1 and checking value < previous requires a non-decreasing sequence with
			// equal neighbours allowed, which the binary search in CodepointRangeSet relies on.
			int previous = -1;
			
			for( int i = 0; i < rangesArray.length; ++i ) {
				int value = dataInput.readInt();
				rangesArray[i] = value;
				if( value < previous ) {
					throw new IllegalStateException( "Invalid codepoints file: Ranges are not sorted correctly" );
				}
				
				previous = value;
			}
		}
		catch( IOException e ) {
			throw new IllegalStateException( "Invalid codepoints file: Could not read ranges", e );
		}
		
		ranges = new CodepointRangeSet( rangesArray );
		// Only a fully read and checked file is cached; any failure throws before this point.
		fontCache.put( filename, ranges );
		return ranges;
	}
}
