-- Prices database for one marketplace, served by the stand-in server (the app attaches it as PricesDb).
-- The app downloads one file per marketplace, from <prices host>/<marketplace label>/, so each
-- marketplace has its own file with the same schema: prices-tcgplayer.sql, prices-mkm.sql.
-- Prices are whole hundredths of the marketplace currency (USD here). PRICE<i> is the current price in
-- price field i (PRICEFIELD.PRICEINDEX); DAILY/WEEKLY/MONTHLYCHANGEPRICE<i> is how much PRICE<i> moved
-- over the last day, week and month (the movers screens read these). All PRICEFIELD rows carry
-- this file's provider id, which the app reads to know the file's marketplace.
-- Build: sqlite3 prices-tcgplayer.sqlite < prices-tcgplayer.sql

BEGIN TRANSACTION;

CREATE TABLE PRICEFIELD (ID INTEGER PRIMARY KEY, FK_PROVIDER_ID INTEGER, PRICEINDEX INTEGER, TYPEKEY TEXT,
	NAMEKEY TEXT, LABELKEY TEXT);

CREATE TABLE CARDPRICE (FK_PHYSICALCARD_ID INTEGER PRIMARY KEY,
	PRICE0 INTEGER, PRICE1 INTEGER, PRICE2 INTEGER, PRICE3 INTEGER, PRICE4 INTEGER, PRICE5 INTEGER, PRICE6 INTEGER,
	DAILYCHANGEPRICE0 INTEGER, DAILYCHANGEPRICE1 INTEGER, DAILYCHANGEPRICE2 INTEGER, DAILYCHANGEPRICE3 INTEGER,
	DAILYCHANGEPRICE4 INTEGER, DAILYCHANGEPRICE5 INTEGER, DAILYCHANGEPRICE6 INTEGER,
	WEEKLYCHANGEPRICE0 INTEGER, WEEKLYCHANGEPRICE1 INTEGER, WEEKLYCHANGEPRICE2 INTEGER, WEEKLYCHANGEPRICE3 INTEGER,
	WEEKLYCHANGEPRICE4 INTEGER, WEEKLYCHANGEPRICE5 INTEGER, WEEKLYCHANGEPRICE6 INTEGER,
	MONTHLYCHANGEPRICE0 INTEGER, MONTHLYCHANGEPRICE1 INTEGER, MONTHLYCHANGEPRICE2 INTEGER, MONTHLYCHANGEPRICE3 INTEGER,
	MONTHLYCHANGEPRICE4 INTEGER, MONTHLYCHANGEPRICE5 INTEGER, MONTHLYCHANGEPRICE6 INTEGER,
	EXTERNALURL TEXT);

-- (ID, FK_PROVIDER_ID, PRICEINDEX, TYPEKEY, NAMEKEY, LABELKEY)
INSERT INTO PRICEFIELD VALUES
	(1, 2, 0, '(un)limited', 'low', 'Low'),
	(2, 2, 1, '(un)limited', 'mid', 'Mid'),
	(3, 2, 2, '(un)limited', 'market', 'Market'),
	(4, 2, 3, '1st edition', 'low', '1st Ed. Low'),
	(5, 2, 4, '1st edition', 'mid', '1st Ed. Mid'),
	(6, 2, 5, '1st edition', 'market', '1st Ed. Market');

-- (FK_PHYSICALCARD_ID, PRICE0..6, DAILYCHANGEPRICE0..6, WEEKLYCHANGEPRICE0..6, MONTHLYCHANGEPRICE0..6, EXTERNALURL)
INSERT INTO CARDPRICE VALUES
	(101, 3400, 4250, 4038, 5440, 6800, 6460, NULL,
		192, 241, 229, 308, 385, 366, NULL,
		519, 648, 616, 830, 1037, 985, NULL,
		881, 1102, 1047, 1410, 1763, 1675, NULL, 'https://market.example.test/tcgplayer/sks-en001'),
	(102, 48, 60, 57, 77, 96, 91, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		1, 1, 1, 2, 2, 2, NULL,
		2, 3, 3, 4, 5, 4, NULL, 'https://market.example.test/tcgplayer/sdiv-en005'),
	(103, 1512, 1890, 1796, 2419, 3024, 2873, NULL,
		-131, -164, -156, -210, -263, -250, NULL,
		-267, -334, -317, -427, -534, -507, NULL,
		-648, -810, -770, -1037, -1296, -1231, NULL, 'https://market.example.test/tcgplayer/tdr-en014'),
	(104, 20, 25, 24, 32, 40, 38, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		0, -1, 0, -1, -1, -1, NULL, 'https://market.example.test/tcgplayer/sdiv-en002'),
	(105, 28, 35, 33, 45, 56, 53, NULL,
		0, 0, 0, 0, 1, 1, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		0, 0, 0, 0, 0, 0, NULL, 'https://market.example.test/tcgplayer/sks-en020'),
	(106, 624, 780, 741, 998, 1248, 1186, NULL,
		57, 71, 67, 91, 113, 108, NULL,
		125, 156, 148, 200, 250, 237, NULL,
		178, 223, 212, 285, 357, 339, NULL, 'https://market.example.test/tcgplayer/sks-en011'),
	(107, 9920, 12400, 11780, 15872, 19840, 18848, NULL,
		-522, -653, -620, -835, -1044, -992, NULL,
		-1353, -1691, -1606, -2164, -2705, -2570, NULL,
		-2798, -3497, -3323, -4477, -5596, -5316, NULL, 'https://market.example.test/tcgplayer/asc-en045'),
	(108, 1056, 1320, 1254, 1690, 2112, 2006, NULL,
		31, 38, 37, 49, 62, 58, NULL,
		-67, -84, -80, -108, -135, -128, NULL,
		138, 172, 164, 220, 275, 262, NULL, 'https://market.example.test/tcgplayer/tdr-en030'),
	(109, 328, 410, 390, 525, 656, 623, NULL,
		-14, -17, -16, -22, -27, -26, NULL,
		27, 34, 32, 43, 54, 51, NULL,
		-36, -46, -43, -58, -73, -69, NULL, 'https://market.example.test/tcgplayer/asc-en012'),
	(110, 448, 560, 532, 717, 896, 851, NULL,
		48, 60, 57, 77, 96, 91, NULL,
		21, 27, 25, 34, 43, 41, NULL,
		-39, -49, -46, -62, -78, -74, NULL, 'https://market.example.test/tcgplayer/sks-en052'),
	(111, 2380, 2975, 2826, 3808, 4760, 4522, NULL,
		-264, -331, -314, -423, -529, -502, NULL,
		-595, -744, -706, -952, -1190, -1130, NULL,
		-125, -157, -149, -200, -251, -238, NULL, 'https://market.example.test/tcgplayer/tdr-en060'),
	(112, 1320, 1650, 1568, 2112, 2640, 2508, NULL,
		63, 79, 75, 101, 126, 119, NULL,
		305, 381, 362, 487, 609, 579, NULL,
		495, 619, 588, 792, 990, 940, NULL, 'https://market.example.test/tcgplayer/asc-en071'),
	(113, 24, 30, 28, 38, 48, 46, NULL,
		0, -1, -1, -1, -1, -1, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		0, 0, 0, 0, 0, 0, NULL, 'https://market.example.test/tcgplayer/sdiv-en028'),
	(114, 36, 45, 43, 58, 72, 68, NULL,
		0, 0, 0, 0, 0, 0, NULL,
		1, 1, 1, 2, 2, 2, NULL,
		-1, -1, -1, -2, -2, -2, NULL, 'https://market.example.test/tcgplayer/asc-en003');

COMMIT;
