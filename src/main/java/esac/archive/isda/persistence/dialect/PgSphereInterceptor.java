/*
 * Rewrites the SQL passed to Hibernate's onPrepareStatement hook, replacing pseudo-function calls
 * such as contains(a,b)=true, contains_instrument_fv(...), scw_duration_function(x,y) and
 * scw_distance_equatorial(x,y) with pgSphere operator expressions. onPrepareStatement loops, and
 * on each pass it picks the first name, in a fixed priority order, that still appears followed by
 * '('. It hands the whole SQL to one prepare method, which returns the rewritten string. The
 * helpers share no state beyond the static logger; each works on plain text by counting
 * parentheses and finding top-level commas. The instrument form also parses a CIRCLE or BOX
 * argument into a pgSphere scircle or sbox literal in radians through the coordinate and angle
 * helpers.
 */
package esac.archive.isda.persistence.dialect;

import esac.archive.absi.modules.common.querybean.geometry.Circle;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.Angle;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.Coordinates2D;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.EclipticCoordinates;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.EquatorialCoordinates;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.GalacticCoordinates;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;

/**
 * Rewrites the pgSphere pseudo-functions found in the generated SQL into pgSphere operators.
 */

public class PgSphereInterceptor extends EmptyInterceptor implements Interceptor {

	private static final long serialVersionUID = 8849038076501781466L;
	/**
	 * Static logger shared by all instances; each prepare method logs the SQL it receives on
	 * entry.
	 */
	private static Log log = LogFactory.getLog(PgSphereInterceptor.class);

	/**
	 * Null SQL is returned unchanged. The branch order sets priority: contains( is tested first,
	 * and it cannot match contains_instrument_fv( because an underscore, not '(', follows the name
	 * there.
	 */
	@Override
	public final String onPrepareStatement(final String sql) {

		log.debug("Into PostgreSQLExtendedInterceptor.onPrepareStatement(" + sql + ")");

		String outputSql = sql;

		if (outputSql == null) {
			return null;
		}

		boolean functionsInsideSql = true;

		// Each pass rewrites one call, and the loop ends only when none of the four name( patterns
		// is left, so every rewrite has to remove the pattern it matched.
		while (functionsInsideSql) {
			if (outputSql.contains(PgsphereFunctionKeywords.CONTAINS_FUNCTION_NAME + PgsphereFunctionKeywords.OPEN_EXPR_LIST)) {
				outputSql = preparePgSphereContainsStatement(outputSql);
			} else if (outputSql.contains(PgsphereFunctionKeywords.CONTAINS_INSTRUMENT_FV + PgsphereFunctionKeywords.OPEN_EXPR_LIST)) {
				outputSql = preparePgSphereContainsInstrumentFovStatement(outputSql, PgsphereFunctionKeywords.CONTAINS_INSTRUMENT_FV);
			} else if (outputSql.contains(PgsphereFunctionKeywords.SCW_DURATION_FUNCTION + PgsphereFunctionKeywords.OPEN_EXPR_LIST)) {
				outputSql = prepareScwDurationFunction(outputSql, PgsphereFunctionKeywords.SCW_DURATION_FUNCTION);
			} else if (outputSql.contains(PgsphereFunctionKeywords.SCW_DISTANCE_EQUATORIAL + PgsphereFunctionKeywords.OPEN_EXPR_LIST)) {
				log.info("Into PgSphereInterceptor SCW_DISTANCE_EQUATORIAL");
				outputSql = prepareScwDistanceFunction(outputSql, PgsphereFunctionKeywords.SCW_DISTANCE_EQUATORIAL);
			}
			/*
			 * No more functions to process. Stop loop.
			 */
			else {
				functionsInsideSql = false;
			}
		}

		return outputSql;
	}

    /**
     * Turns contains(a,b)=true into (a ~ b), and contains(a,b)<>true into  not (a ~ b).
     */
    private final String preparePgSphereContainsStatement(final String sql) {

    	log.debug("Into PgSphereInterceptor.preparePgSphereContainsStatement(" + sql + ")");

    	return prepareTwoParameterBooleanOperatorStatement(sql, PgsphereFunctionKeywords.CONTAINS_FUNCTION_NAME, PgsphereFunctionKeywords.PG_SPHERE_CONTAINS_OPERATOR);

    }

	/**
	 * Goes through the geometry parser, which also carries the two trailing and-conditions of the
	 * statement into the replacement.
	 */
	private final String preparePgSphereContainsInstrumentFovStatement(final String sql, final String functionName) {

		log.debug("Into PgSphereInterceptor.preparePgSphereContainsInstrumentFovStatement(" + sql + ")");

		return prepareThreeParameterOperatorStatement(sql, functionName, PgsphereFunctionKeywords.PG_SPHERE_CONTAINS_OPERATOR);
	}

	/**
	 * Builds a scw_position ~ spoint test from the two arguments, which are read as degrees.
	 */
	private final String prepareScwDurationFunction(final String sql, final String functionName) {

		log.debug("Into PgSphereInterceptor.prepareScwDurationFunction(" + sql + ")");

		return prepareTwoParameterOperatorStatement(sql, functionName, PgsphereFunctionKeywords.PG_SPHERE_CONTAINS_OPERATOR);
	}

	/**
	 * Same point rewrite with pgSphere's distance operator: scw_distance_equatorial(10,20) becomes
	 * ( scw_position  <-> spoint'(10d,20d)').
	 */
	private final String prepareScwDistanceFunction(final String sql, final String functionName) {

		log.debug("Into PgSphereInterceptor.prepareScwDistanceFunction(" + sql + ")");

		return prepareTwoParameterOperatorStatement(sql, functionName, " <-> ");
	}

	/**
	 * Finds the first hqlOperator( call, splits its arguments at the last comma outside nested
	 * parentheses, and requires the call to be followed by =true or <>true. Returns the SQL after
	 * the last comment with that whole comparison replaced; anything else throws
	 * IllegalStateException.
	 */
	private final String prepareTwoParameterBooleanOperatorStatement(final String sql, final String hqlOperator, final String sqlOperator) {

		log.debug("Into prepareTwoParameterBooleanOperatorStatement ..." );

        // Remove previous comments - if any
		final String cleanSql = sql.substring(sql.lastIndexOf("*/") + 2).trim();

		// Nexts lines get the contains(xxxx,xxx) String identifier
		int startOfOperatorIndex = cleanSql.indexOf(hqlOperator + PgsphereFunctionKeywords.OPEN_EXPR_LIST);
		int endOfOperatorIndex = 0, parenthesisToBeClosed = 0, commaPosition = 0;

		final int operatorStringSize = hqlOperator.length() + PgsphereFunctionKeywords.OPEN_EXPR_LIST.length();

		// -1 means no top-level comma has been seen yet.
		commaPosition = -1;
		// Depth counts the open nested parentheses. A comma at depth 0 is recorded, and the last
		// one wins; the first ')' at depth 0 closes the call. Example: contains(a,f(b,c))=true
		// records the comma after a, skips the one inside f(...), and stops at the final ')'.
		for (int i = startOfOperatorIndex + operatorStringSize; i < cleanSql.length(); i++) {
			final Character character = new Character(cleanSql.charAt(i));
			if (character.equals('(')) {
				parenthesisToBeClosed++;
			} else if (character.charValue() == ',' && parenthesisToBeClosed == 0) {
				commaPosition = i;
			} else if (character.equals(')') && parenthesisToBeClosed == 0) {
				endOfOperatorIndex = i;
				break;
			} else if (character.equals(')')) {
				parenthesisToBeClosed--;
			}
		}

		// Skips until the closing parenthesis.
		final String restOfSqlSentence = cleanSql.substring(endOfOperatorIndex).trim(); // -)=TRUE- or -)<>TRUE-	

		log.debug("Look for true of false here![" + restOfSqlSentence + "]");

		boolean trueStatement = true;

		// restOfSqlSentence starts at the closing parenthesis, which is why both markers begin
		// with ')'. A call with no comparison, such as a bare contains(a,b), is rejected.
		if (restOfSqlSentence.startsWith(PgsphereFunctionKeywords.BOOLEAN_FALSE_OPERATOR)) {
			trueStatement = false;
		} else if (restOfSqlSentence.startsWith(PgsphereFunctionKeywords.BOOLEAN_TRUE_OPERATOR)) {
			trueStatement = true;
		} else {
			throwError("expected [" + hqlOperator + PgsphereFunctionKeywords.OPEN_EXPR_LIST + "?1,?2" + PgsphereFunctionKeywords.BOOLEAN_TRUE_OPERATOR + "] or " + hqlOperator + PgsphereFunctionKeywords.OPEN_EXPR_LIST + "?1,?2" + PgsphereFunctionKeywords.BOOLEAN_FALSE_OPERATOR + "]");
		}

		// The +1 skips the '(' after the name. Arguments keep any spaces as written.
		final String firstParameter = cleanSql.substring(startOfOperatorIndex + hqlOperator.length() + 1, commaPosition);
		final String secondParameter = cleanSql.substring(commaPosition + 1, endOfOperatorIndex);

		log.debug("Parameters [" + firstParameter + "] [" + secondParameter + "]");

		if (firstParameter.length() == 0 || secondParameter.length() == 0) {
			throwError("invalid parameters to " + hqlOperator + "(?1,?2)");
		}

		String oldSqlText = null;
		if (trueStatement) {
		    // The replaced span runs from the name through the word true. For 'contains(a,b)=true'
		    // the closing ')' is at 12, and 12 plus the 6 characters of ')=true' gives 18, the
		    // full text.
		    oldSqlText = cleanSql.substring(startOfOperatorIndex, endOfOperatorIndex + PgsphereFunctionKeywords.BOOLEAN_TRUE_OPERATOR.length());
		} else {
		    oldSqlText = cleanSql.substring(startOfOperatorIndex, endOfOperatorIndex + PgsphereFunctionKeywords.BOOLEAN_FALSE_OPERATOR.length());
		}

		final StringBuilder newSqlText = new StringBuilder();

		// The <>true case is expressed by putting  not  in front of the parenthesised operator
		// expression.
		if (!trueStatement) {
			newSqlText.append(PgsphereFunctionKeywords.NOT_OPERATOR);
		}

		newSqlText.append(PgsphereFunctionKeywords.OPEN_EXPR_LIST);
		newSqlText.append(firstParameter);

		// Even boolean '=' we need PG_SPHERE_OPERATOR space.
		newSqlText.append(sqlOperator);
		newSqlText.append(secondParameter);
		newSqlText.append(PgsphereFunctionKeywords.CLOSE_EXPR_LIST);

		log.debug("Replace [" + oldSqlText + "] with [" + newSqlText + "]");

		// String.replace swaps every identical occurrence, not only the one parsed.
		final String outputSql = cleanSql.replace(oldSqlText, newSqlText);

		log.debug("Returning [" + outputSql + "]");

		return outputSql;
	}

	/**
	 * Unlike the boolean form, this works on the raw SQL and needs no trailing comparison; it
	 * replaces only name(x,y). Throws IllegalStateException when the call is not closed or has no
	 * top-level comma.
	 */
	private final String prepareTwoParameterOperatorStatement(final String sql, final String hqlOperator, final String sqlOperator) {

		log.info("Into PgSphereInterceptor.prepareTwoParameterOperatorStatement(" + sql + "," + hqlOperator + "," + sqlOperator + ")");

		int commaPosition = 0;

		// Nexts lines get the contains String identifier
		final int containsStartIndex = sql.indexOf(hqlOperator + PgsphereFunctionKeywords.OPEN_EXPR_LIST);

		int containsEndIndex = 0, parenthesisToBeClosed = 0;

		final int operatorStringSize = hqlOperator.length() + PgsphereFunctionKeywords.OPEN_EXPR_LIST.length();

		commaPosition = -1;
		for (int i = containsStartIndex + operatorStringSize; i < sql.length(); i++) {
			final Character character = new Character(sql.charAt(i));

			if (character.equals('(')) {
				parenthesisToBeClosed++;
			} else if (character.charValue() == ',' && parenthesisToBeClosed == 0) {
				commaPosition = i;
			} else if (character.equals(')') && parenthesisToBeClosed == 0) {
				containsEndIndex = i;
				break;
			} else if (character.equals(')')) {
				parenthesisToBeClosed--;
			}
		}

		// A real closing parenthesis always lies after name(, so 0 can only mean none was found.
		if (containsEndIndex == 0) {
			throwError("expected " + hqlOperator + "(?1,?2)");
		}

		if (commaPosition == -1) {
			throwError("expected ',' in " + hqlOperator + "(?1,?2)");
		}

		final String firstParameter = sql.substring(containsStartIndex + hqlOperator.length() + 1, commaPosition);
		final String secondParameter = sql.substring(commaPosition + 1, containsEndIndex);

		log.info("Parameters [" + firstParameter + "] [" + secondParameter + "]");

		if (firstParameter.length() == 0 || secondParameter.length() == 0) {
			throwError("invalid parameters to " + hqlOperator + "(?1,?2)");
		}

		final String oldSqlText = sql.substring(containsStartIndex, containsEndIndex + 1);

		// Example: x=10 and y=20 with ' ~ ' give ( scw_position  ~ spoint'(10d,20d)'); the d
		// suffix tells pgSphere's spoint input that the values are degrees.
		final String newSqlText = "( scw_position " + sqlOperator + "spoint" + PgsphereFunctionKeywords.SINGLE_QUOTES + PgsphereFunctionKeywords.OPEN_EXPR_LIST + firstParameter + PgsphereFunctionKeywords.PG_SPHERE_DEGREES + "," + secondParameter + PgsphereFunctionKeywords.PG_SPHERE_DEGREES + PgsphereFunctionKeywords.CLOSE_EXPR_LIST
				+ PgsphereFunctionKeywords.SINGLE_QUOTES + PgsphereFunctionKeywords.CLOSE_EXPR_LIST;

		log.info("Replace [" + oldSqlText + "] with [" + newSqlText + "]");

		final String outputSql = sql.replace(oldSqlText, newSqlText);

		log.info("Returning [" + outputSql + "]");

		return outputSql;
	}

    /**
     * 
     * @param str is the SQL String.
     * @return position of the last upper-case character from (str.length()-1) to 0. -1 if nothing exists.
     */
    private int lastIndexOfUCL(String str) {
      
      // Scanning from the end finds the last capital, e.g. 'and sciencewin0_.endTime<=?' returns
      // the index of T.
      for(int i=str.length()-1; i >=0;i--){
        if(Character.isUpperCase(str.charAt(i))){
          return i; 
        }
      }
      
      return -1;
     
    }

	/**
	 * Parses the comment text rather than the SQL to recover the geometry argument and the two
	 * trailing and-conditions, then builds a pgSphere expression from them. It replaces the SQL
	 * from the function name up to order by, or limit, or the end, with that expression. Any
	 * exception inside is logged and rethrown as IllegalStateException.
	 */
	private final String prepareThreeParameterOperatorStatement(final String sql, final String hqlOperator, final String sqlOperator) {

		log.debug("[Into prepareThreeParameterOperatorStatement] ***---");
		log.debug("\tsqlTOPARSE=" + sql);

		try {
			// Remove first comments " /*"
			final String cleanSqlIniComment = sql.substring(3, sql.lastIndexOf("*/") + 2).trim();
			
			//Remove last comment " */" 
			String cleanHql = cleanSqlIniComment.replace("*/", " ").trim();
      
      //Looks for MIN and MAX
      int lastAndIndex = cleanHql.lastIndexOf("and");
      // MAX takes the last 'and' clause of the comment text and MIN the one before it. Each search
      // cuts cleanHql back to the text before the clause it found.
      String MAX = "";
      String MIN = "";
      if (lastAndIndex!=-1){

        // ')' is blanked so the clause keeps none of the brackets of an enclosing group. The alias
        // scienceWindows. is rewritten to sciencewin0_.
        MAX = cleanHql.substring(lastAndIndex).replace(')', ' ').trim();
        MAX = MAX.replace("scienceWindows.", "sciencewin0_.").trim();
        cleanHql = cleanHql.substring(0, lastAndIndex);
        lastAndIndex=0;
        // Only MAX, the last clause, can carry an order by tail, which is cut off here.
        int orderByIndex = MAX.indexOf("order");
        if (orderByIndex!=-1){
          MAX= MAX.substring(0, orderByIndex);
        }
        //looks for the last UCL
        int checkUCL = this.lastIndexOfUCL(MAX);
        // An underscore goes before the last capital only, which converts one camel-case name: and
        // sciencewin0_.endTime<=? becomes and sciencewin0_.end_Time<=?. PostgreSQL folds that
        // unquoted identifier to end_time.
        if (checkUCL!=-1){
          MAX = MAX.substring(0, checkUCL) +  "_" + MAX.substring(checkUCL);
        }        
        
      }  
      
      // MIN repeats the same steps on the text that is left before MAX's and.
      lastAndIndex = cleanHql.lastIndexOf("and");
      
      
      if (lastAndIndex!=-1){
        MIN = cleanHql.substring(lastAndIndex).replace(')', ' ').trim();

        MIN = MIN.replace("scienceWindows.", "sciencewin0_.").trim();
        cleanHql =  cleanHql.substring(0, lastAndIndex);
        lastAndIndex=0;

        //looks for the last UCL
        int checkUCL = this.lastIndexOfUCL(MIN);
        if (checkUCL!=-1){
          MIN = MIN.substring(0, checkUCL) +  "_" + MIN.substring(checkUCL);
        }        
      }  
      

			log.debug("[Into prepareThreeParameterOperatorStatement] cleanHql=" + cleanHql);
			
			int functionIndex = cleanHql.indexOf(hqlOperator);
			
			// functionString runs from the function name to the end of the remaining comment text.
			String functionString = cleanHql.substring(functionIndex, cleanHql.length());
			
			/**
			 * Looks for the closing parenthesis of the function.
			 * Check if parenthesis are open.
			 */
			int parenthesisToBeClosed = 0;
			int endOfOperatorIndex = 0;
			// Unlike the two-parameter scans, this keeps the last ')' at any depth, so the
			// argument list runs up to the final closing parenthesis.
			for (int i = 0; i < functionString.length(); i++) {
				final Character character = new Character(functionString.charAt(i));
				if (character.equals('(')) {
					parenthesisToBeClosed++;
				} else if (character.equals(')')) {
					parenthesisToBeClosed--;
					endOfOperatorIndex = i;
				}
			}

			final int operatorStringSize = hqlOperator.length() + PgsphereFunctionKeywords.OPEN_EXPR_LIST
				.length();
			String geometricalParam =functionString.substring(operatorStringSize, endOfOperatorIndex);
			
			// Splitting on every comma also cuts CIRCLE(...) and BOX(...) apart, so the branches
			// below rejoin tokens until their parentheses balance.
			StringTokenizer st = new StringTokenizer(geometricalParam, ",");

			//Depending on what it is inside the parameters (it can be CIRCLE(...) or BOX(...)) 
			//we need to take the expression as a whole (going until it reaches the corresponding parenthesis
			//or just the name of the instrument.
			String geometryExpression ="";
			String instrument = "";
			String coding="";
			String token = st.nextToken();
      // CIRCLE is matched in any case, BOX only in upper case. If neither matches,
      // geometryExpression stays empty and pgSphereFunction stays empty.
      if (token.toUpperCase().startsWith("CIRCLE")){        
        
				while (checkParenthesisOpen(token)==true){
					token = token + "," + st.nextToken();
				}
				geometryExpression=token;
				
			} else if (token.startsWith("BOX")){

				while (checkParenthesisOpen(token)==true){
					token = token + ", " + st.nextToken();
				}
				geometryExpression=token;
			}
			
			instrument = st.nextToken().trim();
			// The two arguments after the geometry are read next, and only the first two
			// characters of the second are kept. A missing token throws NoSuchElementException,
			// which ends in the catch below.
			coding = st.nextToken().trim().substring(0, 2);
			
			String pgSphereFunction = "";
			

			if (geometryExpression.toUpperCase().startsWith("CIRCLE(")){

				String circle ="";
				String codingColumn="";
				
				
				// Only the text between the first '(' and the first ')' is used, so the values
				// must not contain parentheses.
				int initBracket = geometryExpression.indexOf('(')+1;
				int endBracket = geometryExpression.indexOf(')');
				
				String workExpression = geometryExpression.substring(initBracket, endBracket);
				StringTokenizer st1 = new StringTokenizer(workExpression, ",");
				// Expected order: coordinate system, first coordinate, second coordinate, radius,
				// with the numbers in degrees.
				if(st1.countTokens()!=4){
					log.debug("CIRCLE FUNCTION NOT PROPERLY DEFINED");
					throwError("CIRCLE FUNCTION NOT PROPERLY DEFINED");
				}
				
				String coordinateSystem = st1.nextToken();
				double firstCoordinate = getDoubleValue(st1.nextToken());
				double secondCoordinate = getDoubleValue(st1.nextToken());
				double radius = getDoubleValue(st1.nextToken());
				
				Coordinates2D coordinates = getCoordinates2D(firstCoordinate,secondCoordinate,coordinateSystem);
				Circle shape = new Circle(coordinates, new Angle(radius, Angle.Unit.DEGREES));
				
				Angle latitude = coordinates.getLatitude();
				Angle longitude = coordinates.getLongitude();
				Angle radii = shape.getRadii();
				
				// Values are converted to radians, the unit pgSphere's spoint and scircle
				// functions take, so 180 degrees becomes about 3.14159.
				latitude.convertToUnits(Angle.Unit.RADIANS);
				longitude.convertToUnits(Angle.Unit.RADIANS);
				radii.convertToUnits(Angle.Unit.RADIANS);
				
				circle = "(" + "scircle(" + "spoint(" + longitude.getValue() + ", " + latitude.getValue() + ") "+
						     ", " + radii.getValue() + ")";
				
				codingColumn = "scw_position";
				final String pgSphereOperator = getPgSphereOperator(hqlOperator);
				// The '(' opened in circle is closed after the column. MIN and MAX, each still
				// starting with and, are appended so they survive the replacement below, e.g.
				// (scircle(spoint(x, y) , r) ~ scw_position) and ... and ...
				pgSphereFunction =  circle + pgSphereOperator + codingColumn + ") " + MIN + " " + MAX + " ";
				
				
      }
			
			else if (geometryExpression.startsWith("BOX(")){
				
				String box="";
				
				int initBracket = geometryExpression.indexOf('(')+1;
				int endBracket = geometryExpression.indexOf(')');
				
				String workExpression = geometryExpression.substring(initBracket, endBracket);
				StringTokenizer st1 = new StringTokenizer(workExpression, ",");
				// Five values: coordinate system, two centre coordinates, and a full width along
				// each axis, all in degrees.
				if(st1.countTokens()!=5){
					log.debug("BOX NOT WELL DEFINED");
					throwError("BOX NOT WELL DEFINED");
				}
				
				String coordinateSystem = st1.nextToken();
				double firstCoordinate = getDoubleValue(st1.nextToken());
				double secondCoordinate = getDoubleValue(st1.nextToken());
				
				double firstRadius = getDoubleValue(st1.nextToken());
				double secondRadius = getDoubleValue(st1.nextToken());
				
				// Corners are the centre minus and plus half the width: centre (10,20) with widths
				// (4,2) gives corners (8,19) and (12,21) degrees before the radian conversion.
				Coordinates2D firstCoordinates = getCoordinates2D(firstCoordinate - firstRadius/2, 
																														  secondCoordinate - secondRadius/2 ,coordinateSystem);
				Coordinates2D secondCoordinates = getCoordinates2D(firstCoordinate + firstRadius/2, secondCoordinate + secondRadius/2 ,
																														coordinateSystem);
				
				Angle swRa = firstCoordinates.getLongitude();
				Angle neRa = secondCoordinates.getLongitude();
				
				Angle swDec = firstCoordinates.getLatitude();
				Angle neDec = secondCoordinates.getLatitude();

				swRa.convertToUnits(Angle.Unit.RADIANS);
				neRa.convertToUnits(Angle.Unit.RADIANS);
				swDec.convertToUnits(Angle.Unit.RADIANS);
				neDec.convertToUnits(Angle.Unit.RADIANS);
				
				box = "(" + "sbox(spoint(" + swRa.getValue() + "," + swDec.getValue() + "),spoint(" + neRa.getValue() + "," + neDec.getValue() + "))";
				
				final String pgSphereOperator = getPgSphereOperator(hqlOperator);
				
				String codingColumn = "scw_position";
				pgSphereFunction =  box + pgSphereOperator + codingColumn + ") " + MIN + " " + MAX;
				
				
				
			}
			
			String cleanSql = sql.substring(sql.lastIndexOf("*/") + 2).trim();
			
			/**
			 * Skips the rest
			 */
			functionIndex = cleanSql.indexOf(hqlOperator);
			// From the function name onward, everything up to order by is replaced, or up to limit
			// when there is no order by. The SQL's own text of the conditions after the function
			// is therefore replaced too, and the rebuilt fragment carries MIN and MAX instead.
			functionString = cleanSql.substring(functionIndex, cleanSql.length());
			int indexLimit = functionString.indexOf("limit");
			int indexOrderBy = functionString.indexOf("order by");
			
			if (indexOrderBy>-1){
				functionString = functionString.substring(0,indexOrderBy);
			}
			else if(indexLimit>-1){
				functionString = functionString.substring(0,indexLimit);
			}
			
			
			// replace swaps every identical occurrence of the span.
			return cleanSql.replace(functionString, pgSphereFunction);
		} catch (Exception e) {
			log.error("Error on PgSphereInterceptor " + e);
			throwError("Error on PgSphereInterceptor " + e);
		}
		// throwError always throws, so this return only satisfies the compiler.
		return null;
	}

	/**
	 * Maps an instrument name, in any case, and an FC or PC code to a field-of-view column. OMC
	 * ignores the code. An unknown instrument or code gives null.
	 */
	private String getCodingColumn(final String instrument, final String coding) {

		String codingColumn="";

		log.debug("Looking for instrument:" + instrument +  " coding" + coding);
		if (instrument.equalsIgnoreCase("IBIS")){
			if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.FULLY_CODED_FOV) ){
					codingColumn="ibis_fc_fov";
			} else if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.PARTIALLY_CODED_FOV)){
				codingColumn="ibis_pc_fov";
			} else {
				log.debug("CODING TYPE NOT RECOGNIZED");
				return null;
			}
		} else if (instrument.equalsIgnoreCase("SPI")){
			if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.FULLY_CODED_FOV) ){
					codingColumn=PgsphereFunctionKeywords.SPI_FC_FOV;
			} else if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.PARTIALLY_CODED_FOV)){
				codingColumn=PgsphereFunctionKeywords.SPI_PC_FOV;
			} else {
				log.debug("CODING TYPE NOT RECOGNIZED");
				return null;
			}
		} else if (instrument.equalsIgnoreCase("JEMX")){
			if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.FULLY_CODED_FOV) ){
				codingColumn=PgsphereFunctionKeywords.JEMX_FC_FOV;
			} else if (coding.equalsIgnoreCase(PgsphereFunctionKeywords.PARTIALLY_CODED_FOV)){
				codingColumn=PgsphereFunctionKeywords.JEMX_PC_FOV;
			} else {
				log.debug("CODING TYPE NOT RECOGNIZED");
				return null;
			}
		} else if (instrument.equalsIgnoreCase("OMC")){
			codingColumn=PgsphereFunctionKeywords.OMC_FOV;
		} else {
			log.debug("INSTRUMENT DOES NOT EXIST; Expected parameters: IBIS; JEMX; SPI, OMC");
			return null;
			
		}
		return codingColumn;
	}

	/**
	 * Only the two instrument function names have an operator; any other name gives null.
	 */
	private String getPgSphereOperator(final String hqlOperator) {
		if(hqlOperator.equalsIgnoreCase(PgsphereFunctionKeywords.CONTAINS_INSTRUMENT_FV)){
			return PgsphereFunctionKeywords.PG_SPHERE_CONTAINS_OPERATOR;
		}
		else if (hqlOperator.equalsIgnoreCase(PgsphereFunctionKeywords.OVERLAPS_INSTRUMENT_FV)){
			return PgsphereFunctionKeywords.PG_SPHERE_OVERLAPS_OPERATOR;
		}
		else{
			log.debug("Operator not yet defined");
		}
		return null;
		
	}

	/**
	 * Throws an IllegalStateException with the given message.
	 */
	protected final void throwError(final String message) {
		throw new IllegalStateException(message);
	}

	/**
	 * True when the string has more '(' than ')'. Example: CIRCLE('ICRS' has one unclosed bracket
	 * and returns true, while CIRCLE('ICRS',10,20,1) returns false.
	 */
	private boolean checkParenthesisOpen(String checkString){

		/**
		 * Check if parenthesis are open.
		 */
		
		int parenthesisToBeClosed =0;
		
		for (int i = 0; i < checkString.length(); i++) {
			final Character character = new Character(checkString.charAt(i));
			if (character.equals('(')) {
				parenthesisToBeClosed++;
			} else if (character.equals(')')) {
				parenthesisToBeClosed--;
			}
		}
		
		if (parenthesisToBeClosed > 0){
			return true;
		}
		
		return false;
	}
	
	//this method is missing the h-m-s and d-m-s format
	public Coordinates2D getCoordinates2D(double firstC, double secondC, String coordinateSystem) throws Exception {
		// Both values become degree angles. The system is matched by case-sensitive substring in
		// the order ICRS, FK4, FK5, ECLIPTIC, GALACTIC, so a quoted token such as 'ICRS' still
		// matches. ICRS and FK5 give J2000 equatorial coordinates and FK4 gives B1950.
		final Angle angle1 = getAngleFirst(firstC, coordinateSystem);
		final Angle angle2 = getAngleFirst(secondC, coordinateSystem);
		if      (coordinateSystem.indexOf("ICRS")>-1) return new EquatorialCoordinates(angle1, angle2, EquatorialCoordinates.Epoch.J2000); 
		else if (coordinateSystem.indexOf("FK4")>-1) return new EquatorialCoordinates(angle1, angle2, EquatorialCoordinates.Epoch.B1950);
		else if (coordinateSystem.indexOf("FK5")>-1) return new EquatorialCoordinates(angle1, angle2, EquatorialCoordinates.Epoch.J2000);
		else if (coordinateSystem.indexOf("ECLIPTIC")>-1) return new EclipticCoordinates(angle1, angle2);
		else if (coordinateSystem.indexOf("GALACTIC")>-1) return new GalacticCoordinates(angle1, angle2);
		else throw new Exception("Coordinate System " + coordinateSystem.toUpperCase() + " unknown");
			
	}

	//This methods is missing the h-m-s and d-m-s format
	public Angle getAngleFirst(double angleValue, String coordinateSystem)throws Exception {
		// Every known system yields the value in degrees; the checks only reject unknown systems.
		if      (coordinateSystem.indexOf("ICRS")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("FK4")>-1) return  new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("FK5")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("ECLIPTIC")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("GALACTIC")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else throw new Exception("Coordinate System " + coordinateSystem.toUpperCase() + " unknown");
	
	}

	//This methods is missing the h-m-s and d-m-s format
	public Angle getAngleSecond(double angleValue, String coordinateSystem) throws Exception {
		// Same rule as getAngleFirst.
		if      (coordinateSystem.indexOf("ICRS")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("FK4")>-1) return  new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("FK5")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("ECLIPTIC")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else if (coordinateSystem.indexOf("GALACTIC")>-1) return new Angle(angleValue,Angle.Unit.DEGREES);
		else throw new Exception("Coordinate System " + coordinateSystem.toUpperCase() + " unknown");
		
	}

	//This methods is missing the h-m-s and d-m-s format
	public double getDoubleValue(String expression) throws Exception {
		try {
			// Double.parseDouble ignores leading and trailing whitespace, so tokens such as ' 20'
			// from the comma split still parse. Any failure is rethrown as a checked Exception
			// naming the text.
			return Double.parseDouble(expression);
		} catch (Exception e){
			throw new Exception("Not a valid number format for " + expression);
		}
	}
	
}
