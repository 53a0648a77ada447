/*
 * Holds an input's background colour and corner radius. The other style slots (text, hint text,
 * border) are fixed at null and count as equal in equals, hashCode and toString.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

public final class InputThemeData {

  public final Integer backgroundColor;

  // text, hintText and border are always null.

  public final Integer cornerRadius;

  public InputThemeData(Integer backgroundColor, Integer cornerRadius, int mask) {
    // Bit 1 of mask nulls backgroundColor and bit 0x10 nulls cornerRadius, so mask 1 keeps only
    // cornerRadius.
    int backgroundColorMask = mask & 1;
    int cornerRadiusMask = mask & 0x10;
    this.backgroundColor = backgroundColorMask != 0 ? null : backgroundColor;
    this.cornerRadius = cornerRadiusMask != 0 ? null : cornerRadius;
  }

  public InputThemeData() {
    // Mask 31 sets both bits, so both fields start null.
    this(null, null, 31);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof InputThemeData)) return false;

    InputThemeData inputthemedata = (InputThemeData) other;
    if (!Intrinsics.areEqual(this.backgroundColor, inputthemedata.backgroundColor)) return false;
    // These three null-to-null checks always pass, so equality rests on backgroundColor and
    // cornerRadius alone.
    if (!Intrinsics.areEqual((Object) null, null)) return false;
    if (!Intrinsics.areEqual((Object) null, null)) return false;
    if (!Intrinsics.areEqual((Object) null, null)) return false;
    if (!Intrinsics.areEqual(this.cornerRadius, inputthemedata.cornerRadius)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
    // The zero slots still multiply by 31, so with hashes h and c the result is h*31^4 + c.
    result = result * 31 + 0;
    result = result * 31 + 0;
    result = result * 31 + 0;
    result = result * 31 + (this.cornerRadius == null ? 0 : this.cornerRadius.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("InputThemeData(");
    sb.append("backgroundColor=").append(backgroundColor).append(", ");
    sb.append("text=").append((Object) null).append(", ");
    sb.append("hintText=").append((Object) null).append(", ");
    sb.append("border=").append((Object) null).append(", ");
    sb.append("cornerRadius=").append(cornerRadius).append(")");
    return sb.toString();
  }
}
