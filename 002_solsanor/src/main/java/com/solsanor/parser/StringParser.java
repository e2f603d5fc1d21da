/*
 * Splits the source text on CRLF, stores the line count, and visits each line in order, recording
 * the index of the last line visited.
 */
package com.solsanor.parser;

import java.util.Arrays;
import java.util.List;

public class StringParser {
    String ParserCode;
    List<String> Codes;
    int lineIndex,ExeLineIndex;
    public StringParser(String ParserCode){
        this.ParserCode=ParserCode;
    }
    public StringParser parser(){
        // Only "\r\n" separates lines, so "a\nb" stays one element and lineIndex becomes 1.
        Codes = Arrays.stream(ParserCode.split("\r\n")).toList();
        lineIndex = Codes.size();
        for(int i=0;i<Codes.size();i++){
           run(Codes.get(i),i);
        }

        return this;
    }
    private void run(String LineCode,int i){
        ExeLineIndex=i;
    }

    /**
     * Returns true when every extra argument equals value, including when there are none; for
     * example, none(true, true, false) returns false.
     */
    private boolean none(Boolean value,Boolean ... bools){
        List<Boolean> valuelist=Arrays.stream(bools).toList();
        for(Boolean bool:valuelist){
            if(!(bool.equals(value))){return false;}
        }
        return true;
    }
    public int getLineIndex(){
        return lineIndex;
    }

}
