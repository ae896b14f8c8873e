/*
 * Maps integer ids to chunk parsers and keeps an optional fallback parser. resolve reads the id
 * from the first chunk and hands it to getParser, which returns the mapped parser, then the
 * default, and otherwise throws. Register parsers with addParser before resolving; a parser with
 * an id already present replaces the earlier one.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.handlers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParserResolver
{
    private IChunksParser defaultParser;
    private Map<Integer, IChunksParser> parserMap = new HashMap<>();
    
    public void addParser(IChunksParser parser)
    {
        parserMap.put(parser.getId(), parser);
    }
    
    public IChunksParser getDefaultParser()
    {
        return defaultParser;
    }
    
    public IChunksParser getParser(int gsConstant)
    {
        if (parserMap.containsKey(gsConstant))
        {
            return parserMap.get(gsConstant);
        }
        
        // The default is used only when the id has no mapping, so a missing id with no default
        // fails fast instead of returning null.
        if (defaultParser == null)
        {
            throw new RuntimeException("No parser found for GS constant " + gsConstant);
        }
        
        return defaultParser;
    }
    
    public IChunksParser resolve(List<String> chunks)
    {
        // The first chunk must be a decimal integer string: ["12", ...] looks up id 12, an empty
        // list throws IndexOutOfBoundsException, and "ab" throws NumberFormatException.
        int gsConstant = Integer.parseInt(chunks.get(0));
        return getParser(gsConstant);
    }
    
    public void setDefaultParser(IChunksParser defaultParser)
    {
        this.defaultParser = defaultParser;
    }
}
