/*
 * Font style that keeps the resolved Font object alongside the name and size held by its base
 * class. Named styles are created once and then reused from a static map. The overridden name and
 * size setters mark the style dirty, and the flag stays set until a caller clears it.
 */
package unnamed;

public class FontStyle extends FontStyleBase implements IFontStyle {
   /**
    * Keyed by the full name string, with no removal.
    */
   private static final java.util.Map byName = new java.util.HashMap();
   private boolean dirty;
   private com.drarovan.graphics.Font font;

   /**
    * The style of the window's text of the name, made once: "Bold" in the name takes the semibold
    * font, else the regular one; "Smaller" the size 10, else 12.
    */
   public static FontStyle named( String name ) {
      FontStyle style = (FontStyle)byName.get( name );
      if( style == null ) {
         com.drarovan.graphics.Font font =
            name.contains( "Bold" ) ? FontLibrary.latoSemibold : FontLibrary.latoRegular;
         style = create( name, font, name.contains( "Smaller" ) ? 10f : 12f );
         byName.put( name, style );
      }
      return style;
   }

   public static FontStyle create( String uid, com.drarovan.graphics.Font font, float fontSize ) {
      FontStyle fontStyle = new FontStyle();
      fontStyle.initialize( uid, font, fontSize );
      fontStyle.completeInit();
      assert Checks.verify( fontStyle.isInitialized() );
      return fontStyle;
   }

   protected final void initialize( String uid, com.drarovan.graphics.Font font, float fontSize ) {
      setId( uid );
      setFontNameAndSize( font.getName(), fontSize );
      // Assigned after the name and size, so the stored object is the one passed in.
      this.font = font;
   }

   protected FontStyle() {}

   @Override
   protected void copyFrom( com.drarovan.ramona.core.CoreNode source ) {
      super.copyFrom( source );
      // Copies the Font reference but not the dirty flag, and a source that is not a FontStyle
      // fails the cast.
      FontStyle other = (FontStyle)source;
      this.font = other.font;
   }

   @Override
   protected void setFontName( String fontName ) {
      super.setFontName( fontName );
      // The font is found by the name now in the field, and only fonts FontLibrary has loaded
      // resolve; any other name trips the assertion.
      this.font = FontLibrary.findFont( this.fontName );
      assert Checks.verify( this.font != null );
      this.dirty = true;
   }

   @Override
   protected void setFontSize( float fontSize ) {
      super.setFontSize( fontSize );
      this.dirty = true;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public void clearDirty() {
      this.dirty = false;
   }

   public com.drarovan.graphics.Font getFont() {
      assert Checks.verify( this.font != null );
      return this.font;
   }
}
