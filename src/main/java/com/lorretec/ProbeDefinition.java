package com.lorretec;

public abstract class ProbeDefinition
{
  public String charsetName;

  public short[] charToOrderMap;
  public byte[] precedenceMatrix;

  public float typicalPositiveRatio;

  /**
   * keepEnglishLetter is accepted but not stored; only the tables, typicalPositiveRatio and charsetName are kept.
   */
  public ProbeDefinition(short[] charToOrderMap, byte[] precedenceMatrix,
      float typicalPositiveRatio, boolean keepEnglishLetter, String charsetName)
  {
    this.charToOrderMap = charToOrderMap;
    this.precedenceMatrix = precedenceMatrix;
    this.typicalPositiveRatio = typicalPositiveRatio;

    this.charsetName = charsetName;
  }
}
